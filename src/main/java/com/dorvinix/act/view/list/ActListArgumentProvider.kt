/*
 * Returns a string argument of the list fragment chosen by index: 0 gives the start id, 1 the city
 * code, empty when missing.
 */
package com.dorvinix.act.view.list

internal class ActListArgumentProvider(
    private val index: Int,
    private val fragment: ActListFragment
) : () -> String {

    override fun invoke(): String {
        when (index) {
            0 -> {
                return fragment.arguments?.getString("act_list_start_id") ?: ""
            }
            1 -> {
                return fragment.arguments?.getString("act_list_city_code") ?: ""
            }
        }
        // Any other index throws NullPointerException.
        throw NullPointerException()
    }
}
