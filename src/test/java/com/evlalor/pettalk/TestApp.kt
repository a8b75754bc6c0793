package com.evlalor.pettalk

import com.evlalor.pettalk.dialog.ChangePhoneSuccessDialog
import com.evlalor.pettalk.dialog.DatePickerBottomSheetDialog
import com.evlalor.pettalk.dialog.DelBottomSheetDailog
import com.evlalor.pettalk.dialog.DialogAppUpData
import com.evlalor.pettalk.dialog.DialogLoading
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.dialog.DialogPublishSuccess
import com.evlalor.pettalk.dialog.DialogSecondConfirm
import com.evlalor.pettalk.dialog.DialogSignSuccess
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.dialog.Lv2CommentDialog
import com.evlalor.pettalk.dialog.PublishTipDialog
import com.evlalor.pettalk.dialog.ShareBottomSheetDialog
import com.evlalor.pettalk.dialog.WeightPickerBottomSheetDialog
import com.evlalor.pettalk.dialog.YearMonthBottomSheetDialog
import stubs.server.StubServer

/**
 * The app as tests run it: the stand-in server is started (once per Robolectric sandbox) and the
 * app pointed at it before the app's own start reads Constants.
 */
class TestApp : PetTalkApplication() {
    override fun onCreate() {
        server
        super.onCreate()
        // These dialogs are one object each for the process; a screen of an earlier test, never
        // destroyed, may still hold one.
        listOf(
            ChangePhoneSuccessDialog.getInstance(), DatePickerBottomSheetDialog.getInstance(),
            DelBottomSheetDailog.getInstance(), DialogAppUpData.getInstance(), DialogLoading.getInstance(),
            DialogOpneLoactionTip.getInstance(), DialogPublishSuccess.getInstance(),
            DialogSecondConfirm.getInstance(), DialogSignSuccess.getInstance(), DialogTip.getInstance(),
            Lv2CommentDialog.getInstance(), PublishTipDialog.getInstance(), ShareBottomSheetDialog.getInstance(),
            WeightPickerBottomSheetDialog.getInstance(), YearMonthBottomSheetDialog.getInstance()
        ).filter { it.isAdded }.forEach {
            it.dismissAllowingStateLoss()
            it.parentFragmentManager.executePendingTransactions()
        }
    }

    companion object {
        val server: StubServer by lazy {
            StubServer.start(0).also {
                System.setProperty("pettalk.api.url", it.baseUrl())
                System.setProperty("pettalk.iot.url", it.baseUrl())
            }
        }
    }
}
