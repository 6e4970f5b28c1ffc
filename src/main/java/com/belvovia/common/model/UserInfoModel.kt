package com.belvovia.common.model

/** The backend's user: isMember "1" for a member until invalidTime. */
data class UserInfoModel(
    val userId: String,
    val name: String?,
    val isMember: String?,
    val isBindPhone: Int,
    val invalidTime: String?,
)
