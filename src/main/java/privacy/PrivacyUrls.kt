package privacy

import config.AppConfig

/** Addresses of the user agreement, privacy policy and customer service pages (app settings). */
object PrivacyUrls {
    fun userAgreementUrl() = AppConfig.getInstance().getString("user_agreement_url")

    fun privacyPolicyUrl() = AppConfig.getInstance().getString("privacy_policy_url")

    fun customerServiceUrl() = AppConfig.getInstance().getString("customer_service_url")
}
