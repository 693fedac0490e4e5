/*
 * A class with no members, so its instances carry no data.
 */
package mz.co.ralnerel.mozambique.network.models.response

class MaintenanceResponseElement
