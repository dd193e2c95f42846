/*
 * Empty marker for the NFC flow, inherited through PayFlowLoadable.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

public
interface PayFlowNfc extends PayFlowBase {

}
