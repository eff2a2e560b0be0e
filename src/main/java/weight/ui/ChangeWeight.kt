/*
 * Event carrying raw typed weight text, trimmed when WeightViewModel handles it.
 */
package weight.ui

data class ChangeWeight(val weight: String) : WeightEvent
