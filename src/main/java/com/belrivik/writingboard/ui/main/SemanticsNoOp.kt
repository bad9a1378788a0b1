/*
 * Semantics block that adds no properties, for places that require a semantics lambda.
 */
package com.belrivik.writingboard.ui.main

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object SemanticsNoOp : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
