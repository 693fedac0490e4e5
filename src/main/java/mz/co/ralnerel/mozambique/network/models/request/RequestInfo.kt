/*
 * Request route with no parameters, declared as one shared instance.
 */
package mz.co.ralnerel.mozambique.network.models.request

import mz.co.ralnerel.mozambique.network.client.ApiRoute

object RequestInfo : ApiRoute()
