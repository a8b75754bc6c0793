/*
 * Holds the message classes nested under Event. Classes without fields carry their meaning by type
 * alone. The others carry values such as an index, a keyword, flags, a phone number or a response
 * bean, all fixed at construction because every field is a val.
 */
package com.evlalor.pettalk

import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestA
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean

class Event {

    /**
     * No fields and no equals override, so two instances differ only by identity and the class
     * itself is the whole message.
     */
    class NeedLogin()

    class DelPostFollow(val refresh: Boolean,val where:String)

    class DelPostMineOhter(val refresh: Boolean,val where:String)

    class DelPostOhter(val refresh: Boolean,val where: String)

    /**
     * bean is nullable here, unlike SynchronizePastData, so code that reads it must handle a type
     * arriving without data.
     */
    class PostCommunityTab(val bean: FollowBeanRespData?, val type: Int)

    class PostSearchWord2Follow(val keyword: String, val isSearch:Boolean)

    class PostSearchWord2Other(val keyword: String, val type: Int)

    class CommunityAbandonLogin()

    class SynchronizePastData(val current: Int, val bean: FollowBeanRespData)

    class RefreshOtherData()

    class SynchronousFriendsList(val index: Int)

    /**
     * Holds an index, a time string and two flags in a fixed constructor order; all four must be
     * given.
     */
    class RefreshPoints(val index: Int,val time:String,val isSearch:Boolean,val isRefrsh:Boolean)

    class ExitGroup(val exit: Boolean)

    class NotReadMessage(val havaMessage: Boolean)

    class PrivateMessage(val respOtherBean: RespOtherUserInfoBean)

    class SearchFriends(val keyword: String, val isSearch:Boolean)

    class SetBreedInfo(val petId: Int, val cateName: String,val breedId:Int,val breedName:String)

    class SearchPet(val text: String)

    class FinishActivity()

    class PostOrderComment()

    class PostOrderRefund()

    class RefreshOtherInfoData()

    class FinishEarnPointsActivity()

    class FinishIntegralRuleActivity()

    class AfterLogin(val login: Boolean)

    class CommunityFragmentLoadDataFinish(val type:Int,val finish:Boolean)

    class OtherInfoFragmentLoadFinishData(val type:Int,val finish:Boolean)

    class PostSearchOrder(val keyword: String)

    class RefreshPointsNeedStop()

    class UserSafeActivityChangePhone(val phone:String)

    class UpUserInfoData()

    /**
     * Carries a BaiDuSuggestA bean under the field name baen.
     */
    class BaiDuSuggestA2PublishAcivity(val baen: BaiDuSuggestA)

    class ChangeMainTab(val index: Int)

}
