/*
 * Builds a new default SearchParameter on each call, for use wherever a no-argument factory is
 * expected.
 */
package com.dorvinix.act.view.search

object DefaultSearchStateFactory : () -> ActSearchActivity.SearchParameter {
    override fun invoke(): ActSearchActivity.SearchParameter {
        return ActSearchActivity.SearchParameter()
    }
}
