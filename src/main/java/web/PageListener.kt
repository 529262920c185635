package web

/** Told when a web page starts and finishes loading. */
interface PageListener {
    fun onPageStarted(url: String)

    fun onPageFinished(url: String)
}
