package orderhistory

/**
 * Reloads the order history of [fragment]; posted by the fragment's handler (kind 4 is the periodic
 * refresh it removes on start and stop).
 */
class RefreshRunnable(val fragment: OrderHistoryFragment, val kind: Int) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            fragment.requestOrderHistory()
        }
    }
}

/**
 * The single refresh posted 30 s after the fragment starts (kind 6).
 */
class DelayedRefresh(val fragment: OrderHistoryFragment, val kind: Int) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            fragment.requestOrderHistory()
        }
    }
}
