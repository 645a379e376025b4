/*
 * Upgrades the stored Realm schema one version step at a time. Each block matches the local
 * version counter and bumps it when done, so a database at version 1 runs the first, second and
 * third blocks in a single call.
 */
package app.deli.com.snapble.services.db

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

class SnapbleRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        var version = oldVersion

        if(version == 1L){
            // The counter is bumped inside let, so if the DataMessage class is absent it stays put
            // and the later steps are skipped.
            schema.get("DataMessage")?.let {
                it.addField("attachment.userName", String::class.java)
                it.addField("attachment.groupName", String::class.java)
                it.addField("attachment.groupAvatar", String::class.java)
                it.addField("attachment.userId", String::class.java)
                it.addField("type", String::class.java)
                version++
            }
        }

        if(version == 2L){
            schema.get("DataMessage")?.let {
                it.addField("attachment.stickerId", String::class.java)
                it.addField("attachment.width", String::class.java)
                it.addField("attachment.height", String::class.java)
                it.addField("attachment.indexed", String::class.java)
                it.addField("isRead", Boolean::class.java)
                // The linked classes must already exist in the schema, and the !! throws if any is
                // missing.
                it.addRealmObjectField("mentions", schema.get("Mentions")!!)
                it.addRealmObjectField("modifiedDate", schema.get("ModifiedDate")!!)
                it.addRealmObjectField("reacts", schema.get("ReactResponse")!!)
                version++
            }
        }

        // As the last step it needs no bump. It adds the pin link and creates the PinDataMessage
        // class with id as its primary key.
        if (version == 3L){
            schema.get("DataMessage")?.let {
                it.addRealmObjectField("pin", schema.get("Pin")!!)
                it.addField("attachment.messageId", String::class.java)
                it.addField("attachment.pinnedAt", String::class.java)
            }
            schema.create("PinDataMessage")?.let {
                it.addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                it.addField("dateCreated", Long::class.java)
                it.addField("conversationId", String::class.java)
                it.addField("actionUserId", String::class.java)
                it.addField("actionUserName", String::class.java)
            }
        }
    }
}
