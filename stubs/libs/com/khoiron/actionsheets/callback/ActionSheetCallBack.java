// Stand-in for ActionSheets ActionSheetCallBack: the chosen row's text and position.
package com.khoiron.actionsheets.callback;

public interface ActionSheetCallBack {
    void data(String data, int position);
}
