/*
 * Fetches post lists, video lists and single post details through NetRepository's service and
 * publishes the results to LiveData for observers. Each fetch hands httpRequest four lambdas in
 * order: the service call, a success handler, an error handler that forwards code and message to
 * the caller, and a completion handler that calls the caller's complete. List responses arrive
 * untyped and are re-parsed by safeConvertList into FollowBeanRespData lists before they are set.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.RequestVideoListBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.bean.postList.PostListReq
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PostListViewModel : ViewModel() {

    /**
     * Each LiveData is created on first access, so observers and later fetches share that same
     * instance.
     */
    val postList by lazy {
        MutableLiveData<MutableList<FollowBeanRespData>> ()
    }
    val videoList by lazy {
        MutableLiveData<MutableList<FollowBeanRespData>> ()
    }
    val postDeatils by lazy {
        MutableLiveData<FollowBeanRespData> ()
    }


    fun postList(bean: PostListReq, error:(code: Int, msg: String)->Unit, complete: ()->Unit){
        httpRequest<Any>(
            {
                NetRepository.instance.getService().postList(bean)
            },
            {p ->
                try {
                    // The untyped payload becomes FollowBeanRespData items here; if conversion
                    // fails, the result is an empty list, which then ends loading the same way an
                    // empty page does.
                    val list = safeConvertList<FollowBeanRespData>(p)?.toMutableList()
                    // An empty page ends loading instead of publishing a value
                    if(list.isNullOrEmpty()) {
                        complete()
                        return@httpRequest
                    }
                    postList.value = safeConvertList<FollowBeanRespData>(p).toMutableList()
                }catch (e:Exception){

                }

            }, { code:Int, msg:String->
                error(code, msg)
            },{
                complete()
            },)
    }

    /**
     * Serializes the value to JSON and parses it back as List<T>, so a list of generic maps
     * becomes typed objects. The reified T lets the TypeToken keep the element type. Any exception
     * gives an empty list.
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            val json = Gson().toJson(any)
            val type = object : TypeToken<List<T>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun videoList(bean: RequestVideoListBean, error:(code: Int, msg: String)->Unit, complete: ()->Unit){
        httpRequest<Any>(
            {
                NetRepository.instance.getService().videoList(bean)
            },
            {p ->
                try {
                    val list = safeConvertList<FollowBeanRespData>(p)?.toMutableList()
                    // An empty page ends loading instead of publishing a value
                    if(list.isNullOrEmpty()) {
                        complete()
                        return@httpRequest
                    }
                    videoList.value = safeConvertList<FollowBeanRespData>(p).toMutableList()
                }catch (e:Exception){

                }

            }, { code:Int, msg:String->
                error(code, msg)
            },{
                complete()
            })
    }

    fun postDeatils(bean: ReqPostDetailsBean, error:(code: Int, msg: String)->Unit, complete: ()->Unit){
        // Details come back already typed, so no conversion step is needed before publishing.
        httpRequest<FollowBeanRespData>(
            {
                NetRepository.instance.getService().postDetails(bean)
            },
            {
                postDeatils.value = (it)
            }, { code:Int, msg:String->
                error(code, msg)
            },{
                complete()
            })
    }

}
