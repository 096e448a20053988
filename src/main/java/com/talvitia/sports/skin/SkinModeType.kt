/*
 * Maps stored skin mode codes to enum values, and fromCode returns DAY for any unknown code, such
 * as 5.
 */
package com.talvitia.sports.skin

enum class SkinModeType(val code: Int) {
    DAY(0),
    NIGHT(1),
    SYSTEM(2);

    companion object {
        fun fromCode(code: Int): SkinModeType {
            for (type in values()) {
                if (type.code == code) return type
            }
            return DAY
        }
    }
}
