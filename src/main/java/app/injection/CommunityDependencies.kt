/*
 * Injectable class built from a community repository and a SessionContextProvider session checker.
 */
package app.injection

import app.repository.CommunityRepository
import javax.inject.Inject

class CommunityDependencies @Inject constructor(
        communityRepository: CommunityRepository,
        coroutineSessionChecker: SessionContextProvider)
