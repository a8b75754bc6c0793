/*
 * Lets the user pick a pet type and one of its breeds, then posts the choice as Event.SetBreedInfo
 * and closes. At startup initData loads the first page of pet types. The petList observer then
 * picks a starting pet: the one carried in the intent when where is "INFO", otherwise the first
 * returned type. It then requests that pet's breeds. The breedList observer gives both the pet
 * types and the breeds to one adapter, whose click callbacks and the SearchPet event update petId,
 * breedId and breedName or fetch breeds again.
 */
package com.evlalor.pettalk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.BreadListAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.ChosePetInfo
import com.evlalor.pettalk.bean.breedList.RepBreedListBean
import com.evlalor.pettalk.bean.breedList.ReqBreedListBean
import com.evlalor.pettalk.bean.petList.Breed
import com.evlalor.pettalk.bean.petList.ReqPetListBean
import com.evlalor.pettalk.bean.petList.RespPetListBean
import com.evlalor.pettalk.databinding.ActivityChoosePetVarietyBinding
import com.evlalor.pettalk.model.BreedListViewModel
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe

class ChoosePetVarietyActivity : BaseActivity<ActivityChoosePetVarietyBinding>() {
    var petId: Int = 1
    var petName: String = ""
    /**
     * Page and limit never change, so only page 1 with 10 pet types is ever requested.
     */
    private var page: Int = 1
    private var limit: Int = 10
    lateinit var breadList: List<RepBreedListBean>
    private lateinit var petList: List<RespPetListBean>
    /**
     * A caller that leaves out the extra is treated as "LOGIN"; only "INFO" changes what the
     * petList observer does.
     */
    private val where: String by lazy {
        intent?.getStringExtra(EXTRA_WHERE) ?: "LOGIN"
    }
    /**
     * This is read on first use. The breedList observer reads it in every mode, so the cast needs
     * a ChosePetInfo extra even when where is not "INFO".
     */
    private val bean: ChosePetInfo by lazy {
        intent?.getSerializableExtra(EXTRA_DATA) as ChosePetInfo
    }

    private val viewModel: BreedListViewModel by lazy {
        ViewModelProvider(this)[BreedListViewModel::class.java]
    }
    override fun getViewBind(): ActivityChoosePetVarietyBinding {
        return ActivityChoosePetVarietyBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.breedList.observe(this) {
            // An empty result is ignored, so the previous breed list and breadList stay in place,
            // for example after a search with no matches.
            if (it.getOrNull(0) != null) {
                breedListAdapter.setHotPetListData(petId, petList)
                // breadList is kept so the click callbacks can give the same list back to the
                // adapter.
                breadList = it

                breedListAdapter.setBreedListData(it, bean.breed_id, bean.breed_name)
            }
        }
        viewModel.petList.observe(this) {
            // When opened from the pet info screen, start from the pet passed in the intent
            if (where == "INFO") {

                petList = it
                // The non-null asserts mean an INFO caller must supply pet_id and pet_cate_name.
                // In this branch the list is stored even when it is empty.
                petId = bean.pet_id!!
                petName = bean.pet_cate_name!!
                // The passed breed is shown checked, so confirming without a tap keeps it.
                breedId = bean.breed_id ?: breedId
                breedName = bean.breed_name ?: breedName
                val bean = ReqBreedListBean(petId, "")
                getBreedList(bean)
            } else {
                // In the default mode an empty pet list leaves petId at 1 and requests no breeds.
                if (it.getOrNull(0) != null) {
                    petList = it
                    petId = it[0].id
                    petName = it[0].pet_name
                    val bean = ReqBreedListBean(petId, "")
                    getBreedList(bean)
                }
            }
        }
    }


    override fun onViewBing() {
        initView()
        initData()
    }

    private val breedListAdapter: BreadListAdapter by lazy { BreadListAdapter() }

    private var breedId: Int = 1
    private var breedName: String = ""
    private fun initView() {
        binding.llBack.setOnClickListener {
            finish()
        }
        binding.rvContent.run {
            layoutManager = LinearLayoutManager(context)
            adapter = breedListAdapter
        }
        // Refresh and load-more are both off, so the empty listeners below never run.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
        }
        binding.smartRefreshLayout.setOnRefreshListener {
        }
        breedListAdapter.callBack = (object : BreadListAdapter.OnItemClickListener {
            override fun onItemClick(breed: Breed, isHost: Boolean) {
                LogHelper.d("===onItemClick====$breedName")
                breedId = breed.id
                breedName = breed.breed_name
                breedListAdapter.setBreedItemAdapterNoCheck(breadList, 0, "", 0)
            }

            // Switching pet fetches that pet's breeds with an empty keyword but keeps breedId and
            // breedName. The earlier breed stays the confirmed choice until another is tapped.
            override fun onPetIdClick(id: Int, name: String) {
                petId = id
                petName = name
                val bean = ReqBreedListBean(petId, "")
                getBreedList(bean)

            }

            // Unlike onItemClick, this clears the hot list first and passes the tapped id, name
            // and position back with breadList.
            override fun onBreedItemClick(id: Int, name: String, position: Int, isHot: Boolean) {
                breedId = id
                breedName = name
                LogHelper.d("===onBreedItemClick====$breedName")
                breedListAdapter.setHotListAdapterNoCheckItem()

                breedListAdapter.setBreedItemAdapterNoCheck(breadList, id, name, position)
            }
        })
        binding.llConfirm.setOnClickListener {
            val petId = petId
            // breedName starts empty, so in the default mode Confirm posts only after a tap. In
            // INFO mode a non-null breed_name from the intent already passes.
            if (breedName.isEmpty()) {
                ToastUtil.showShort(this@ChoosePetVarietyActivity, getString(R.string.breedTypeNotNull))
                return@setOnClickListener
            }
            // A breed must have been tapped before the choice is posted.
            EventBusUtil.eventBus.post(
                Event.SetBreedInfo(
                    petId, petName, breedId, breedName
                )
            )
            finish()

        }
    }

    fun getBreedList(bean: ReqBreedListBean) {

        // An error only shows its message; complete dismisses the loading dialog shown in
        // initData.
        viewModel.getBreedList(bean, error = { code, message ->
            ToastUtil.showShort(this@ChoosePetVarietyActivity, "$message")
        }, complete = {
            dismissLoadingDialog()
        })
    }

    private fun getPetList(
        bean: ReqPetListBean,
    ) {
        viewModel.getPetList(bean, error = { code, message ->
            ToastUtil.showShort(this@ChoosePetVarietyActivity, "$message")
        }, complete = {
            dismissLoadingDialog()
        })
    }

    private fun initData() {
        // The dialog is shown only here; both fetch helpers dismiss it when they complete.
        showLoadingDialog(getString(R.string.loading), "PET")

        getPetList(ReqPetListBean(page, limit))

    }

    override fun isRegisterEvent(): Boolean {
        return true;
    }

    /**
     * A search keeps the current petId and sends event.text as the second field of the request,
     * clearing the hot list first as onBreedItemClick does.
     */
    @Subscribe
    fun onSearchPet(event: Event.SearchPet) {
        breedListAdapter.setHotListAdapterNoCheckItem()
        val bean = ReqBreedListBean(petId, event.text)
        getBreedList(bean)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    companion object {

        private const val EXTRA_WHERE = "where"
        private const val EXTRA_DATA = "data"

        /**
         * Puts the ChosePetInfo and the where mode into the extras that bean and where read
         * lazily.
         */
        fun start(context: Context, bean: ChosePetInfo, where: String) {
            Intent(context, ChoosePetVarietyActivity::class.java).run {
                putExtra(EXTRA_DATA, bean)
                putExtra(EXTRA_WHERE, where)
                context.startActivity(this)
            }
        }
    }
}
