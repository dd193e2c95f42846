/*
 * Empty marker for the card swipe flow, inherited via PayFlowLoadable.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

public
interface PayFlowSwipe extends PayFlowBase {

}
