/*
 * Holds the fields of a campaign redeem reply, mapped from JSON keys by Gson's SerializedName, and
 * makes them Parcelable so an instance can be passed through an Android Parcel. writeToParcel and
 * createFromParcel must handle fields in the same order, because a Parcel carries no field names
 * and the reader just consumes values in sequence. Each nullable number or boolean is written as a
 * presence flag (1 or 0), followed by the value only when the flag is 1. Strings rely on Parcel's
 * own null handling. The nested Buzzebees value and the recursive result list use the same flag
 * scheme.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a reply missing any key still builds, and
 * every Parcel path below has to cope with null.
 */
data class RedeemResponse(
    @SerializedName("CampaignId")
    var campaignId: Int? = null,

    @SerializedName("ItemNumber")
    var itemNumber: Int? = null,

    @SerializedName("Serial")
    var serial: String? = null,

    @SerializedName("AgencyId")
    var agencyId: Int? = null,

    @SerializedName("AgencyName")
    var agencyName: String? = null,

    @SerializedName("CatId")
    var catId: Int? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("NextRedeemDate")
    var nextRedeemDate: Long? = null,

    @SerializedName("CurrentDate")
    var currentDate: Long? = null,

    @SerializedName("RedeemCount")
    var redeemCount: Int? = null,

    @SerializedName("UseCount")
    var useCount: Int? = null,

    @SerializedName("Qty")
    var qty: Double? = null,

    @SerializedName("IsConditionPass")
    var isConditionPass: Boolean? = null,

    @SerializedName("ConditionAlert")
    var conditionAlert: String? = null,

    @SerializedName("IsNotAutoUse")
    var isNotAutoUse: Boolean? = null,

    @SerializedName("PointType")
    var pointType: String? = null,

    @SerializedName("InterfaceDisplay")
    var interfaceDisplay: String? = null,

    @SerializedName("RedeemKey")
    var redeemKey: String? = null,

    @SerializedName("PricePerUnit")
    var pricePerUnit: Double? = null,

    @SerializedName("RedeemDate")
    var redeemDate: Long? = null,

    @SerializedName("CampaignName")
    var campaignName: String? = null,

    @SerializedName("PointPerUnit")
    var pointPerUnit: Double? = null,

    @SerializedName("ExpireIn")
    var expireIn: Long? = null,

    @SerializedName("PrivilegeMessage")
    var privilegeMessage: String? = null,

    @SerializedName("PrivilegeMessageEN")
    var privilegeMessageEN: String? = null,

    @SerializedName("PrivilegeMessageFormat")
    var privilegeMessageFormat: String? = null,

    @SerializedName("buzzebees")
    var buzzebees: Buzzebees? = null,

    @SerializedName("Result")
    var result: List<RedeemResponse>? = null
):Parcelable{
    // Named CREATOR because the Android Parcelable mechanism looks up a static field with that
    // name to rebuild instances.
    companion object CREATOR : Parcelable.Creator<RedeemResponse> {
        /**
         * Arguments are passed positionally, so their order must match the constructor order and
         * the write order in writeToParcel, or values land in the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel): RedeemResponse {
            return RedeemResponse(
                parcel.readInt().run {
                    // Reads the presence flag first. For example, campaignId 42 was written as 1
                    // then 42, so this reads 1 and then 42; a null was written as a lone 0, so no
                    // second int is read.
                    if(this == 0) null else parcel.readInt()
                },
                parcel.readInt().run {
                    if(this == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt().run {
                    if(this == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt().run {
                    if(this == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt().run {
                    if(this == 0) null else parcel.readLong()
                },
                parcel.readInt().run {
                    if(this == 0) null else parcel.readLong()
                },
                parcel.readInt().run {
                    if(this == 0) null else parcel.readInt()
                },
                parcel.readInt().run {
                    if(this == 0) null else parcel.readInt()
                },
                parcel.readInt().run {
                    if(this == 0) null else parcel.readDouble()
                },
                parcel.readInt().run {
                    // The boolean was stored as an int after its flag, so flag 1 followed by 0
                    // gives false, and a lone flag 0 gives null.
                    if(this == 0) null else parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readInt().run {
                    if(this == 0) null else parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run {
                    if(this == 0) null else parcel.readDouble()
                },
                parcel.readInt().run {
                    if(this == 0) null else parcel.readLong()
                },
                parcel.readString(),
                parcel.readInt().run {
                    if(this == 0) null else parcel.readDouble()
                },
                parcel.readInt().run {
                    if(this == 0) null else parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run {
                    // Buzzebees reads its own fields directly after the flag, matching the
                    // writeToParcel call on the write side.
                    if(this == 0) null else Buzzebees.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().run {
                    // After a flag of 1 comes the element count. A count of 0 gives an empty list,
                    // which is kept apart from a flag of 0, which gives null.
                    if(this == 0) null else
                        parcel.readInt().let { size ->
                            ArrayList<RedeemResponse>(size).apply {
                                repeat(size) {
                                    // Recurses into this same creator, so each element's own
                                    // nested result list is rebuilt in the same depth-first order
                                    // it was written.
                                    add(RedeemResponse.createFromParcel(parcel))
                                }
                            }
                        }
                }
            )
        }

        /**
         * Required by Parcelable.Creator so the framework can allocate typed arrays of this class;
         * the slots start out null.
         */
        override fun newArray(size: Int): Array<RedeemResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 means no special objects such as file descriptors are flagged in the parcelled
    // contents.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in the exact order createFromParcel reads them. Adding a property means
    // inserting matching steps at the same position on both sides.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The !! inside each branch is reached only after the null check just above it.
        if (campaignId != null)
            parcel.writeInt(1).run {
                parcel.writeInt(campaignId!!)
            }
        else
            parcel.writeInt(0)

        if (itemNumber != null)
            parcel.writeInt(1).run {
                parcel.writeInt(itemNumber!!)
            }
        else
            parcel.writeInt(0)

        // writeString accepts null, and readString returns it, so string fields need no presence
        // flag.
        parcel.writeString(serial)

        if (agencyId != null)
            parcel.writeInt(1).run {
                parcel.writeInt(agencyId!!)
            }
        else
            parcel.writeInt(0)

        parcel.writeString(agencyName)

        if (catId != null)
            parcel.writeInt(1).run {
                parcel.writeInt(catId!!)
            }
        else
            parcel.writeInt(0)

        parcel.writeString(name)

        if (nextRedeemDate != null)
            parcel.writeInt(1).run {
                parcel.writeLong(nextRedeemDate!!)
            }
        else
            parcel.writeInt(0)

        if (currentDate != null)
            parcel.writeInt(1).run {
                parcel.writeLong(currentDate!!)
            }
        else
            parcel.writeInt(0)

        if (redeemCount != null)
            parcel.writeInt(1).run {
                parcel.writeInt(redeemCount!!)
            }
        else
            parcel.writeInt(0)

        if (useCount != null)
            parcel.writeInt(1).run {
                parcel.writeInt(useCount!!)
            }
        else
            parcel.writeInt(0)

        if (qty != null)
            parcel.writeInt(1).run {
                parcel.writeDouble(qty!!)
            }
        else
            parcel.writeInt(0)

        if (isConditionPass != null)
            parcel.writeInt(1).run {
                // The boolean is written as 1 or 0 after the presence flag, so a non-null false
                // takes two ints (1, 0) and a null takes one (0).
                parcel.writeInt(if (isConditionPass!!) 1 else 0)
            }
        else
            parcel.writeInt(0)

        parcel.writeString(conditionAlert)

        if (isNotAutoUse != null)
            parcel.writeInt(1).run {
                parcel.writeInt(if (isNotAutoUse!!) 1 else 0)
            }
        else
            parcel.writeInt(0)

        parcel.writeString(pointType)
        parcel.writeString(interfaceDisplay)
        parcel.writeString(redeemKey)

        if (pricePerUnit != null)
            parcel.writeInt(1).run {
                parcel.writeDouble(pricePerUnit!!)
            }
        else
            parcel.writeInt(0)

        if (redeemDate != null)
            parcel.writeInt(1).run {
                parcel.writeLong(redeemDate!!)
            }
        else
            parcel.writeInt(0)

        parcel.writeString(campaignName)

        if (pointPerUnit != null)
            parcel.writeInt(1).run {
                parcel.writeDouble(pointPerUnit!!)
            }
        else
            parcel.writeInt(0)

        if (expireIn != null)
            parcel.writeInt(1).run {
                parcel.writeLong(expireIn!!)
            }
        else
            parcel.writeInt(0)

        parcel.writeString(privilegeMessage)
        parcel.writeString(privilegeMessageEN)
        parcel.writeString(privilegeMessageFormat)

        // flags is forwarded unchanged to the nested writer.
        if (buzzebees != null)
            parcel.writeInt(1).run {
                buzzebees!!.writeToParcel(parcel, flags)
            }
        else
            parcel.writeInt(0)

        // The list is written as flag 1, then its size, then each element in full. For example, a
        // two-element list whose elements have null result lists becomes 1, 2, element one's
        // fields ending in 0, then element two's fields ending in 0.
        if (result != null)
            parcel.writeInt(1).run {
                // The size must come before the elements, because the reader needs it to know how
                // many recursive reads to run.
                parcel.writeInt(result!!.size).run {
                    result!!.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        else
            parcel.writeInt(0)
    }

}
