package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class LoginEntity(
    val account: String,
    val first_force_change_password: Boolean,
    val force_change_password: Boolean,
    val identityType: String,
    var jwt: String,
    val roles: List<String>,
    val tenantCode: String
):Parcelable{
    class Creator : Parcelable.Creator<LoginEntity> {
        override fun createFromParcel(parcel: Parcel): LoginEntity {
            // Reads must follow writeToParcel's exact order, since a reordered field shifts every
            // later one. The !! calls throw if a string slot holds null.
            return LoginEntity(
                parcel.readString()!!,  // account
                parcel.readInt() != 0,     // first_force_change_password 是 Boolean 类型，使用 readInt()，并判断是否为 0（false）或非 0（true）
                parcel.readInt() != 0,     // force_change_password 也是 Boolean 类型
                parcel.readString()!!, // identityType
                parcel.readString()!!,     // jwt
                parcel.createStringArrayList()!!,   // roles 是数组类型
                parcel.readString()!!        // tenantCode 类型和 jwt 一致
            )
        }

        override fun newArray(size: Int): Array<LoginEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginEntity> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 将每个字段写入到 Parcel 中
        out.writeString(account)                // 写入 account
        // Booleans are written as 1 or 0, and createFromParcel reads any nonzero value as true.
        out.writeInt(if (first_force_change_password) 1 else 0)  // 写入 Boolean 类型的 first_force_change_password
        out.writeInt(if (force_change_password) 1 else 0)        // 写入 Boolean 类型的 force_change_password
        out.writeString(identityType)           // 写入 identityType
        out.writeString(jwt)                    // 写入 jwt

        // 写入 roles 数组 (List<String>)
        out.writeStringList(roles)

        out.writeString(tenantCode)             // 写入 tenantCode
    }

}
