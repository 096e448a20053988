/*
 * Supplies the banner with page binders: each create call returns a new EmojiItemBinder tied to
 * the given layout, so all binders read its listeners.
 */
package com.talvitia.sports.baselib.widget.chat

import com.talvitia.sports.baselib.data.EmojiData
import banner.ItemFactory

internal class EmojiBinderFactory(private val layout: LandscapeEmojiLayout) :
    ItemFactory<EmojiData, LandscapeEmojiLayout.EmojiItemBinder> {
    override fun create(): LandscapeEmojiLayout.EmojiItemBinder {
        return layout.EmojiItemBinder()
    }
}
