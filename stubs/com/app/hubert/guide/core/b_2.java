package com.app.hubert.guide.core;

/**
 * Stand-in for NewbieGuide's Controller under the shrunk name some listeners receive
 * (com.app.hubert.guide.core.b_2). The guide that runs is a {@link Controller}, which is a b_2.
 */
public abstract class b_2 {
}
