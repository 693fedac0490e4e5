/*
 * Request route whose only field is the region code.
 */
package mz.co.ralnerel.mozambique.network.models.request

import mz.co.ralnerel.mozambique.network.client.ApiRoute

data class LanguageObject(val regionCode: String) : ApiRoute()
