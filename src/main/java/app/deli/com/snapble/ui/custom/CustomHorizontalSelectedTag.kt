package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ParentCategory
import app.deli.com.snapble.util.custom.CustomTagView
import com.github.dhl.linkablelog.Log
import com.google.gson.JsonObject

class CustomHorizontalSelectedTag(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    interface ICustomHorizontalSelectedTag {
        fun onClickSelectedTag(selectedFilter: String)
    }

    private var listener: ICustomHorizontalSelectedTag? = null

    init {
        inflate(context, R.layout.layout_item_custom_selected_tab, this)
    }

    fun setListener(listener: ICustomHorizontalSelectedTag) {
        this.listener = listener
    }

    /**
     * lúc mới khởi tạo thì chưa có data
     * do đó, set json  này vào class cha
     * để khi có arrFilterChosen  thì sinh được data
     */
    private var jsonNumb: JsonObject? = null
    fun setJsonNumbCategory(json: JsonObject) {

        Log.v("TEST", "setJsonNumbCategory $json")

        jsonNumb = json
    }

    //kiem tra json cap so luong cua cac tag co hay khong
    private fun doingInitializedJsonNumb(valid: (json: JsonObject) -> Unit) {
        this.jsonNumb?.let { nonNullJson ->
            valid.invoke(nonNullJson)
        }
    }

    /**
     *  từ một key  của filter -> trả về số lượng tương ứng của nó
     *
     *   json số lượng có dạng
     * {
     * "2f3c6d3d-95c5-490d-876c-94ea876da78b" : "0",
     * "719a58c5-67a4-4318-b382-0de3e26f5e3d" : "10",
     * "cb031883-15ea-43f8-a712-aee64803c4f4" : "10",
     * "7eece42a-f8f4-4820-a739-92aea5a83523" : "10"
     * }
     *
     * */
    private fun findNumbFilterFromKey(filterId: String, json: JsonObject?): Int =
        runCatching { if (json != null) json[filterId].asInt else 0 }.getOrElse { 0 }

    private val arrFilterChosen = ArrayList<ParentCategory>()
    fun setListFilterChosen(list: List<ParentCategory>) {
        this.arrFilterChosen.clear()
        // The list is copied, but the ParentCategory items are shared, so toggling isSelected also
        // changes the caller's objects.
        this.arrFilterChosen.addAll(list)
    }

    fun getListFilterChosen(): List<ParentCategory> {
        // This returns the live internal list, not a copy.
        return arrFilterChosen
    }

    /**
     * khi click một tag
     * -> tìm trong mảng object có uuid như trên
     *      -> có -> đảo lại giá trị isSelected
     * */
    internal fun onClickToSearchOnlyTag(tagId: String) {
        if (arrFilterChosen.isNotEmpty()) {
            // Only the first item with a matching uuid is toggled. The list is rebuilt even when
            // nothing matches.
            arrFilterChosen.firstOrNull { it.uuid == tagId }?.let { itemObject ->
                itemObject.isSelected = !itemObject.isSelected
            }
        }
        refreshListTag()
        Log.d("CustomSelectedTag", "onClickToSearchOnlyTag arrFilterChosen= $arrFilterChosen")
    }

    fun getStringSelectedFilter(): String {
        var stringBuilder = ""
        if (arrFilterChosen.isNotEmpty()) {
            arrFilterChosen.forEach {
                if (it.isSelected) {
                    // Prepending reverses the order and leaves a trailing comma: selecting A then
                    // B gives "B,A,". With nothing selected the result is "".
                    stringBuilder = "${it.uuid},$stringBuilder"
                }
            }
        }

        Log.d("TEST", "getStringSelectedFilter $stringBuilder")
        return stringBuilder
    }

    /**
     * có json sẽ cập nhật lại custom tag
     * */
    fun refreshListTag() {
        Log.d("CustomSelectedTag", "refreshListTag arrFilterChosen= $arrFilterChosen")
        // Until setJsonNumbCategory has been called this does nothing, so existing tags stay on
        // screen. Setting the json does not refresh by itself.
        doingInitializedJsonNumb { jsonBool ->
            findViewById<LinearLayout>(R.id.llContainerTag)?.removeAllViews()

            arrFilterChosen.forEach { singleObjFilterParent ->
                //lấy số khi biết key
                val numb = findNumbFilterFromKey(singleObjFilterParent.uuid, jsonBool)

                //tạo child view và set text
                val childTagView = CustomTagView(context)
                // A missing, non-numeric or null count shows as 0, so an item named Shoes with
                // "10" in the json reads "Shoes(10)".
                childTagView.initData(
                    nameTag = "${singleObjFilterParent.name}($numb)",
                    uuidTag = singleObjFilterParent.uuid,
                    isChecked = singleObjFilterParent.isSelected
                ) { tagId ->
                    onClickToSearchOnlyTag(tagId)
                    // This runs after the toggle so the listener gets the new selection state.
                    listener?.onClickSelectedTag(getStringSelectedFilter())
                }

                findViewById<LinearLayout>(R.id.llContainerTag)?.addView(childTagView)
            }
        }

    }

    override fun hideAllViews() {
    }

}
