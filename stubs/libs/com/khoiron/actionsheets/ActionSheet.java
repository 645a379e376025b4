// Stand-in for ActionSheets ActionSheet: a platform list dialog of the given rows with a cancel button
// (fonts are not applied; no title).
package com.khoiron.actionsheets;

import android.app.AlertDialog;
import android.content.Context;

import com.khoiron.actionsheets.callback.ActionSheetCallBack;

import java.util.List;

public class ActionSheet {
    private final Context context;
    private final List<String> data;
    private String cancelTitle = "Cancel";

    public ActionSheet(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public ActionSheet hideTitle() {
        return this;
    }

    public ActionSheet setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
        return this;
    }

    public ActionSheet setFontTitle(int font) {
        return this;
    }

    public ActionSheet setFontCancelTitle(int font) {
        return this;
    }

    public ActionSheet setFontData(int font) {
        return this;
    }

    public void create(ActionSheetCallBack callBack) {
        new AlertDialog.Builder(context)
                .setItems(data.toArray(new String[0]), (dialog, which) -> callBack.data(data.get(which), which))
                .setNegativeButton(cancelTitle, null)
                .show();
    }
}
