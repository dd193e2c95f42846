/*
 * Stand-in for IPickerViewData of Android-PickerView (com.bigkoo.pickerview), which is not served
 * by Maven Central. It holds only the member this app implements: the text a picker shows for an
 * item (items that do not implement it are shown by toString()).
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
