package mz.co.ralnerel.mozambique.network.models.request

import mz.co.ralnerel.mozambique.network.client.ApiRoute

/**
 * Resolves to the APIC base URL; the brand code travels in the path.
 */
object Navigation : ApiRoute()
