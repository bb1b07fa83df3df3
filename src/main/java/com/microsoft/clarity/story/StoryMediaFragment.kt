package com.microsoft.clarity.story

import org.json.JSONObject

/**
 * A media story page of the stories screen: as a story page, with the story's media picture ("media_url"
 * in its data, the icon where there is none).
 */
class StoryMediaFragment : StoryFragment() {

    override fun pictureUrl(data: JSONObject): String? =
        data.optString("media_url").ifEmpty { story?.icon }
}
