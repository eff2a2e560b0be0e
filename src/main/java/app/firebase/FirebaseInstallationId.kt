/*
 * Holds an installation identifier and its auth token, both nullable.
 */
package app.firebase

data class FirebaseInstallationId(
    val fid : String?,
    val authToken : String?
)
