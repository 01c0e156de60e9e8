// Stand-in for Square In-App Payments 1.6 (sqip): the Square application id card entry runs for.
package sqip

object InAppPaymentsSdk {
    /** Set before card entry starts (CardEntry refuses to start without one). */
    var squareApplicationId: String = ""
        @JvmName("setSquareApplicationIdValue") set

    fun setSquareApplicationId(squareApplicationId: String) {
        this.squareApplicationId = squareApplicationId
    }
}
