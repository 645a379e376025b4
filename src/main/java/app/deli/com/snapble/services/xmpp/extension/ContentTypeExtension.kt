/*
 * Carries one content-type string and turns it into a Smack StandardExtensionElement whose element
 * name and namespace come from XmppConstant.ContentType. It parcels that single string.
 */
package app.deli.com.snapble.services.xmpp.extension

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class ContentTypeExtension(
    var type: String
) : SnapbleXmppExtension, Parcelable {

    /**
     * The !! throws NullPointerException if the parcel yields null. writeToParcel writes the
     * non-null type, so a parcel produced by this class does not trigger it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun toExtension(): ExtensionElement {
        val contentTypeExtension = StandardExtensionElement.builder(XmppConstant.ContentType.CONTENT_TYPE, XmppConstant.ContentType.XMLNS)
            .setText("dummy_content_type")
        contentTypeExtension.addAttribute(XmppConstant.ContentType.TYPE, type)
        return contentTypeExtension.build()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentTypeExtension> {
        override fun createFromParcel(parcel: Parcel): ContentTypeExtension {
            return ContentTypeExtension(parcel)
        }

        override fun newArray(size: Int): Array<ContentTypeExtension?> {
            return arrayOfNulls(size)
        }
    }
}
