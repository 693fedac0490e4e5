/*
 * Route whose base URL resolves to Data.cdnBase() in ApiRoute.
 */
package mz.co.ralnerel.mozambique.network.models.request

import mz.co.ralnerel.mozambique.network.client.ApiRoute

data class BottomNavRequest(val regionCode: String) : ApiRoute()
