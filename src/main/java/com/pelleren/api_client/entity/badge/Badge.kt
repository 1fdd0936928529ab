/*
 * Holds one badge record decoded from JSON by Gson, where each property is filled from the
 * capitalized key in its @SerializedName, and lets that record travel through an Android Parcel.
 * writeToParcel writes every property in declaration order, and CREATOR.createFromParcel reads
 * them back in exactly that order as the constructor's positional arguments, so the two must
 * always change together. Nullable numbers and booleans go out as a 0/1 presence int, followed by
 * the value only when it is present. Strings use writeString, Any-typed properties use
 * writeValue/readValue, and missions are written as a flag, a count and one nested parcelable
 * each.
 */
package com.pelleren.api_client.entity.badge

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable nullable with a null default, so a JSON key that is missing or null
 * simply leaves the property null; the data-class equals, hashCode and copy cover all of these
 * properties, including the Any-typed ones and the missions list.
 */
data class Badge(

    @field:SerializedName("Name")
    var name: String? = null,

    @field:SerializedName("Description")
    var description: String? = null,

    @field:SerializedName("FBDescription")
    var fBDescription: String? = null,

    @field:SerializedName("Points")
    var points: Int? = null,

    @field:SerializedName("Active")
    var active: Boolean? = null,

    @field:SerializedName("MaxLevels")
    var maxLevels: Int? = null,

    @field:SerializedName("StartDate")
    var startDate: Long? = null,

    @field:SerializedName("EndDate")
    var endDate: Long? = null,

    @field:SerializedName("Period")
    var period: String? = null,

    @field:SerializedName("IsSpecific")
    var isSpecific: Boolean? = null,

    @field:SerializedName("IsSkipNoti")
    var isSkipNoti: Boolean? = null,

    @field:SerializedName("Grouping")
    var grouping: String? = null,

    @field:SerializedName("AutoRedeemCampaignId")
    var autoRedeemCampaignId: Int? = null,

    @field:SerializedName("AutoRedeemBadgeLevel")
    var autoRedeemBadgeLevel: Int? = null,

    @field:SerializedName("AutoRedeemContinueEveryLevel")
    var autoRedeemContinueEveryLevel: Boolean? = null,

    @field:SerializedName("AgencyId")
    var agencyId: Int? = null,

    @field:SerializedName("AppId")
    var appId: String? = null,

    @field:SerializedName("DependencyBadge")
    var dependencyBadge: Any? = null,

    @field:SerializedName("DependencyBadgeType")
    var dependencyBadgeType: Any? = null,

    @field:SerializedName("UserLevel")
    var userLevel: Long? = null,

    @field:SerializedName("UserLevelExpireDate")
    var userLevelExpireDate: Long? = null,

    @field:SerializedName("UserLevelExpireIn")
    var userLevelExpireIn: Int? = null,

    @field:SerializedName("UserLevelExpirePeriod")
    var userLevelExpirePeriod: String? = null,

    @field:SerializedName("UserLevelExpireInRounding")
    var userLevelExpireInRounding: Boolean? = null,

    @field:SerializedName("CustomInfo")
    var customInfo: Any? = null,

    @field:SerializedName("Sequence")
    var sequence: Int? = null,

    @field:SerializedName("NextNotificationDate")
    var nextNotificationDate: Long? = null,

    @field:SerializedName("NextNotificationPeriod")
    var nextNotificationPeriod: String? = null,

    @field:SerializedName("NextNotification")
    var nextNotification: Any? = null,

    @field:SerializedName("NextNotificationRounding")
    var nextNotificationRounding: Boolean? = null,

    @field:SerializedName("Reset")
    var reset: Boolean? = null,

    @field:SerializedName("RedeemMedia")
    var redeemMedia: Any? = null,

    @field:SerializedName("IsSkipNotiWhenNotEarnPoints")
    var isSkipNotiWhenNotEarnPoints: Boolean? = null,

    @field:SerializedName("Level")
    var level: Int? = null,

    @field:SerializedName("IsSkipNotiAutoRedeem")
    var isSkipNotiAutoRedeem: Boolean? = null,

    @field:SerializedName("PushNotiMessage")
    var pushNotiMessage: Any? = null,

    @field:SerializedName("LineMessageSetting")
    var lineMessageSetting: Any? = null,

    @field:SerializedName("PushCampaignId")
    var pushCampaignId: Any? = null,

    @field:SerializedName("PushCampaignMessage")
    var pushCampaignMessage: Any? = null,

    @field:SerializedName("Deleted")
    var deleted: Boolean? = null,

    @field:SerializedName("RefreshFromTraceProfile")
    var refreshFromTraceProfile: Boolean? = null,

    @field:SerializedName("Missions")
    var missions: List<Mission?>? = null,

    @field:SerializedName("PartitionKey")
    var partitionKey: String? = null,

    @field:SerializedName("RowKey")
    var rowKey: String? = null,

    @field:SerializedName("Timestamp")
    var timestamp: Int? = null,

    @field:SerializedName("ETag")
    var eTag: String? = null,

    @field:SerializedName("IsObtain")
    var isObtain: Boolean? = null,

    @field:SerializedName("ObtainOn")
    var obtainOn: Any? = null,

    @field:SerializedName("Percentage")
    var percentage: Double? = null
) : Parcelable {

    // The byte order written here is the only thing that ties values to properties on the way
    // back, since names are never written; e.g. points = 5 writes 1 then 5, while points = null
    // writes only 0, and the reader's flag check then skips its value read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(fBDescription)
        // Presence-flag pattern used for every nullable primitive below: 0 means null and nothing
        // else follows, 1 means the value comes next.
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points!!)
        }
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans take two ints when present: active = false writes 1 then 0, and the
            // reader's readInt() != 0 turns that back into false, while null writes a single 0.
            parcel.writeInt(if (active!!) 1 else 0)
        }
        if (maxLevels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxLevels!!)
        }
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Dates are written with writeLong, so the matching reader argument must use readLong;
            // reading an int here would shift every later field by four bytes.
            parcel.writeLong(startDate!!)
        }
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate!!)
        }
        // writeString handles null itself, so plain String properties need no extra presence flag.
        parcel.writeString(period)
        if (isSpecific == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSpecific!!) 1 else 0)
        }
        if (isSkipNoti == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSkipNoti!!) 1 else 0)
        }
        parcel.writeString(grouping)
        if (autoRedeemCampaignId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoRedeemCampaignId!!)
        }
        if (autoRedeemBadgeLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoRedeemBadgeLevel!!)
        }
        if (autoRedeemContinueEveryLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoRedeemContinueEveryLevel!!) 1 else 0)
        }
        if (agencyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(agencyId!!)
        }
        parcel.writeString(appId)
        // writeValue writes a type tag in front of the value, which lets readValue rebuild these
        // Any-typed properties without the reader knowing their concrete type.
        parcel.writeValue(dependencyBadge)
        parcel.writeValue(dependencyBadgeType)
        if (userLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // userLevel is a Long, unlike level further down, which is an Int, so each one's
            // reader argument must use the matching width.
            parcel.writeLong(userLevel!!)
        }
        if (userLevelExpireDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userLevelExpireDate!!)
        }
        if (userLevelExpireIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userLevelExpireIn!!)
        }
        parcel.writeString(userLevelExpirePeriod)
        if (userLevelExpireInRounding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userLevelExpireInRounding!!) 1 else 0)
        }
        // customInfo sits between userLevelExpireInRounding and sequence in the stream; moving
        // this call without moving the matching readValue would misalign every field after it.
        parcel.writeValue(customInfo)
        if (sequence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequence!!)
        }
        if (nextNotificationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextNotificationDate!!)
        }
        parcel.writeString(nextNotificationPeriod)
        parcel.writeValue(nextNotification)
        if (nextNotificationRounding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (nextNotificationRounding!!) 1 else 0)
        }
        if (reset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (reset!!) 1 else 0)
        }
        parcel.writeValue(redeemMedia)
        if (isSkipNotiWhenNotEarnPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSkipNotiWhenNotEarnPoints!!) 1 else 0)
        }
        // level is an Int written with writeInt; it is a separate property from userLevel above
        // and has its own flag.
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level!!)
        }
        if (isSkipNotiAutoRedeem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSkipNotiAutoRedeem!!) 1 else 0)
        }
        // These four Any-typed properties are written back to back with no flags of their own,
        // matching four consecutive readValue arguments in createFromParcel.
        parcel.writeValue(pushNotiMessage)
        parcel.writeValue(lineMessageSetting)
        parcel.writeValue(pushCampaignId)
        parcel.writeValue(pushCampaignMessage)
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted!!) 1 else 0)
        }
        if (refreshFromTraceProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (refreshFromTraceProfile!!) 1 else 0)
        }
        // Missions use a flag, a count, then one writeParcelable per element, so a list of two
        // writes 1, 2 and two entries, and an empty list writes 1, 0 and reads back as an empty
        // list rather than null.
        if (missions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(missions!!.size)
            // writeParcelable also writes null elements, so a list with null entries keeps its
            // nulls and its size on the way back.
            missions!!.forEach { it -> parcel.writeParcelable(it, flags) }
        }
        parcel.writeString(partitionKey)
        parcel.writeString(rowKey)
        // timestamp is declared as Int, so it is written and read with the int calls, not the long
        // ones used for the dates.
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timestamp!!)
        }
        parcel.writeString(eTag)
        if (isObtain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isObtain!!) 1 else 0)
        }
        parcel.writeValue(obtainOn)
        // percentage is the last value in the stream and is read last by createFromParcel with
        // readDouble.
        if (percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(percentage!!)
        }
    }

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR makes Kotlin expose it as a static CREATOR field on
    // Badge, which is where Android looks for the Parcelable creator.
    companion object CREATOR : Parcelable.Creator<Badge> {
        /**
         * Kotlin evaluates the arguments left to right, so each if (readInt() == 0) null else
         * readX() consumes the presence flag before the value; the argument order must match both
         * the constructor and writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): Badge {
            return Badge(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readValue(Badge::class.java.classLoader),
                parcel.readValue(Badge::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readValue(Badge::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readValue(Badge::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readValue(Badge::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readValue(Badge::class.java.classLoader),
                parcel.readValue(Badge::class.java.classLoader),
                parcel.readValue(Badge::class.java.classLoader),
                parcel.readValue(Badge::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // presence flag, then size, then one parcelable per mission
                if (parcel.readInt() == 0) null else {
                    // The count was written just before the elements, so reading it first tells
                    // the loop how many nested parcelables follow.
                    val size = parcel.readInt()
                    // Sizing the list with the count avoids regrowing it while the elements are
                    // added.
                    val list = ArrayList<Mission?>(size)
                    for (i in 0 until size) {
                        // The elements are read with Badge's class loader so that Mission can be
                        // found when it is rebuilt; entries that were written as null come back as
                        // null.
                        list.add(parcel.readParcelable<Mission>(Badge::class.java.classLoader))
                    }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readValue(Badge::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Used by Android to build typed arrays of Badge; each slot starts as null and is filled
         * by the caller.
         */
        override fun newArray(size: Int): Array<Badge?> {
            return arrayOfNulls(size)
        }
    }

}
