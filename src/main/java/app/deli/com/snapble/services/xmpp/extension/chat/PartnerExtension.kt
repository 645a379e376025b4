/*
 * Builds a partner element in the deal partner namespace from an id, name and image, and parcels
 * those three strings. Each attribute is always written, so the element never lacks one. A null id
 * becomes an empty string, and a null name or image gets a fixed default. CREATOR restores the
 * fields in the order writeToParcel writes them.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import org.jivesoftware.smack.packet.StandardExtensionElement

data class PartnerExtension(
    val id: String?,
    val name: String?,
    val image: String?
) : SnapbleXmppStandardExtension {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerExtension> {
            override fun createFromParcel(parcel: Parcel): PartnerExtension = PartnerExtension(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<PartnerExtension?> = arrayOfNulls(size)
        }
    }

    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement
            .builder("partner", XmppConstant.Deal.Partner.XMLNS)

        // A null id is not omitted; it produces id="", unlike name and image, which get non-empty
        // defaults.
        extension.addAttribute("id", id ?: "")
        extension.addAttribute("name", name ?: "Snapble")
        extension.addAttribute("image", image ?: "https://picsum.photos/id/512/512/512")

        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel keeps the raw nulls; the defaults appear only in toExtension's output.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
    }
}
