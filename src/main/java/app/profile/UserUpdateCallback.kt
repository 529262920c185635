/*
 * Handles a profile update reply: on status 0 it stops loading, publishes the returned User and
 * copies its displayName into the session user; otherwise it shows the message.
 */
package app.profile

import app.AppSession
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.User

internal class UserUpdateCallback(private val viewModel: ProfileViewModel): RequestCallback{
    override fun deliver(dataId: String?, statusCode: Int, message: String?, response: ApiResponse?) {
        viewModel.statusMessage.value = null
        if (statusCode==0){
            viewModel.loading.value = false
            val user = response?.body as User
            viewModel.user.value = user
            AppSession.session
            // Keeps the session's user name in step with the update.
            AppSession.session.user?.displayName = user.displayName
        }
        else{
            viewModel.errorMessage.value = message
        }
    }


}
