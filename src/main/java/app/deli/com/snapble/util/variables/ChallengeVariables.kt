/*
 * Caches the challenge list in AppVariables.baseData under ValidChallenge. Callers can read the
 * list, replace its contents, or either call the API or refresh from the cache.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import java.util.Collections

/**
 * A missing key yields the shared empty list. The unchecked cast trusts that this key holds
 * ChallengeData.
 */
fun AppVariables.getDefaultListChallenge(): MutableList<ChallengeData> {
    return baseData.getOrDefault(TypeBaseVariables.ValidChallenge, Collections.EMPTY_LIST)
            as MutableList<ChallengeData>
}

fun AppVariables.updateDefaultListChallenge(list: List<ChallengeData>) {
    getDefaultListChallenge().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidChallenge] = list
        } else {
            defaultList.clear()
            defaultList.addAll(list)
        }
    }
}

fun AppVariables.getDefaultListChallenge(callApi: () -> Unit, refresh: (List<ChallengeData>) -> Unit) {
    getDefaultListChallenge().let {
        when {
            it.isEmpty() -> callApi.invoke()
            else -> refresh.invoke(it)
        }
    }
}
