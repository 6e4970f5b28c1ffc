/*
 * Holds five nullable values, one of them an array of nullable Ints, and overrides equals and
 * hashCode so that the array is compared and hashed by its contents rather than by reference.
 * Keeping the two overrides consistent lets equal instances work as set members or map keys.
 */
package com.belvovia.app_real.model

data class AdvancedInfoModel(

    private val IdCard: String?,
    private val Portrait: String?,
    private val Quality: String?,
    private val BorderCodeValue: String?,
    private val WarnInfos: Array<Int?>?

) {
    /**
     * These getters are the only read access, because every constructor property is private.
     */
    public fun getIdCard(): String?{
        return IdCard;
    }
    public fun getPortrait(): String?{
        return Portrait;
    }
    public fun getQuality(): String?{
        return Quality;
    }
    public fun getBorderCodeValue(): String?{
        return BorderCodeValue;
    }
    public fun getWarnInfos(): Array<Int?>?{
        return WarnInfos;
    }

    // Compares the warning array by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields a null class here, so the method returns false for null.
        if (javaClass != other?.javaClass) return false

        other as AdvancedInfoModel

        if (IdCard != other.IdCard) return false
        if (Portrait != other.Portrait) return false
        if (Quality != other.Quality) return false
        if (BorderCodeValue != other.BorderCodeValue) return false
        // Two null arrays count as equal, but a null array and a non-null array do not.
        if (WarnInfos != null) {
            if (other.WarnInfos == null) return false
            if (!WarnInfos.contentEquals(other.WarnInfos)) return false
        } else if (other.WarnInfos != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with factor 31, and a null field adds 0, so an instance with
        // every field null hashes to 0.
        var result = IdCard?.hashCode() ?: 0
        result = 31 * result + (Portrait?.hashCode() ?: 0)
        result = 31 * result + (Quality?.hashCode() ?: 0)
        result = 31 * result + (BorderCodeValue?.hashCode() ?: 0)
        // contentHashCode pairs with contentEquals above, so equal arrays give equal hashes.
        result = 31 * result + (WarnInfos?.contentHashCode() ?: 0)
        return result
    }
}
