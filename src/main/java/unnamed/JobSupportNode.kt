/*
 * Ties a node to a job. Its f() reads job.z() in a loop and, when the state is this node,
 * compare-and-sets it to kd2.g, retrying after a lost race.
 */
package unnamed

internal abstract class JobSupportNode<out J : fd2>(
        @JvmField val job: J
) : sb2(), nc2, ad2 {

    override fun f() {

        job as JobSupport
        while (true) {
            val state = job.z()
            if (state is JobSupportNode<*>) {
                if (state !== this) return
                if (JobSupport.g.compareAndSet(job, state, kd2.g)) return
            } else {
                if (state is ad2 && state.b() != null) j()
                return
            }
        }
    }

    override fun a(): Boolean = true
    override fun b(): nd2? = null
}
