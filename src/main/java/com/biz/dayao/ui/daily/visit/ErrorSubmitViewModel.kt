/*
 * Sends plan, help-defense and terminal error reports through the shared ApiService instance,
 * passing each caller's payload unchanged into the call run by the inherited launch helper.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.widget.config.BaseUploadViewModel

class ErrorSubmitViewModel : BaseUploadViewModel() {

    var visitType: String? = null

    fun planErrorSubmit(json: Any?, onNext: (Any?) -> Unit) {
        // onNext goes to launch, not to the request itself.
        launch(onNext) {
            ApiService.getInstance().planErrorSubmit(json)
        }
    }

    fun helpDefenseErrorSubmit(json: Any?, onNext: (Any?) -> Unit) {
        launch(onNext) {
            ApiService.getInstance().helpDefenseErrorSubmit(json)
        }
    }

    fun terminalErrorSubmit(json: Any?, onNext: (Any?) -> Unit) {
        launch(onNext) {
            ApiService.getInstance().terminalErrorSubmit(json)
        }
    }
}
