package app.deli.com.snapble.util.custom

import android.content.Context
import android.util.AttributeSet
import app.deli.com.snapble.util.RegularTextView

/**
 * One filter tag. A tap flips its selection and reports the tag's id.
 */
class CustomTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RegularTextView(context, attrs) {

    fun initData(nameTag: String, uuidTag: String, isChecked: Boolean, onClick: (String) -> Unit) {
        text = nameTag
        isSelected = isChecked
        setOnClickListener {
            isSelected = !isSelected
            onClick(uuidTag)
        }
    }
}
