/*
 * Selects which configuration API.getAPI returns; CONFIG gives none there.
 */
package nl.daldavel.spigot;

public enum DataType {
    MESSAGES,
    DATA,
    CONFIG
}
