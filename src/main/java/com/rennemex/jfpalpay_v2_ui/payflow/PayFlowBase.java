/*
 * Empty root of the PayFlow marker interfaces; declares no methods.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

public interface PayFlowBase {

}
