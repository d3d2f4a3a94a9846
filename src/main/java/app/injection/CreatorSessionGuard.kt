/*
 * Class taking a creator repository and a SessionContextProvider; its constructor carries no
 * @Inject.
 */
package app.injection

import app.repository.CreatorRepository

class CreatorSessionGuard(
        creatorRepository: CreatorRepository,
        sessionChecker: SessionContextProvider)
