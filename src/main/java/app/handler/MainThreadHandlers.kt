package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlers {
  @Volatile
  private var choreographer: Choreographer? = null

  /**
   * init runs once, on first access to the object; runCatching turns a failure to build the
   * main-looper handler into null.
   */
  init {
    // Dispatcher for the main looper, or null when its handler cannot be created
    val mainDispatcher: HandlerDispatcher? = runCatching {
      createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()
  }

  @JvmStatic
  fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
      // Handler.createAsync exists from API 28; older versions use the hidden async constructor
      if (Build.VERSION.SDK_INT >= 28) {
        // createAsync is static, so it is invoked with a null receiver; failures here reach the
        // caller.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
          .invoke(null, looper) as Handler
      } else {
        // Only NoSuchMethodException falls back; other reflection failures propagate.
        try {
          Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
          )
            .newInstance(looper, null, true)
        } catch (ex: NoSuchMethodException) {
          // Fall back to a plain handler
          Handler(looper)
        }
      }
    } else {
      Handler(looper)
    }
  }
}
