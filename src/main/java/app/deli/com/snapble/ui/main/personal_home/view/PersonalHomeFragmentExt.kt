/*
 * Builds a fixed list of sample feed posts for PersonalHomeFragment without any network call, so
 * that each attachment layout of the personal home feed can be shown. testingData loops over
 * indices and, for each index, builds one PersonalHomeData whose AttachmentData has at most one
 * field set (image, video, audio, event, partner, challenge, post, promotion or link). All posts
 * share the same owner values, the same body text from R.string.lb_guide_des5 and one shared
 * reactions list. String resources are read through the fragment's getString while the list is
 * built.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.AudioData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.LinkData
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.NewVideoData
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.data.network.response.PromotionData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.data.ReactionPost

/**
 * Builds sample posts, one per attachment kind, for previewing the personal home feed.
 */
fun PersonalHomeFragment.testingData(): List<PersonalHomeData> {
    // Posts are appended in loop order, so the position of each post in the returned list equals
    // its loop index.
    val dataPosts = ArrayList<PersonalHomeData>()
    // One list instance is handed as mutableListReaction to every post below. Any change made to
    // it through one post is seen through all of them, unless PersonalHomeData copies it.
    val reactions = arrayListOf<ReactionPost>()
    // Seven entries with type values 0 through 6 all share one icon URL, so only the type tells
    // them apart.
    reactions.add(ReactionPost(reactionIcon = "https://picsum.photos/id/1004/512", type = 0))
    reactions.add(ReactionPost(reactionIcon = "https://picsum.photos/id/1004/512", type = 1))
    reactions.add(ReactionPost(reactionIcon = "https://picsum.photos/id/1004/512", type = 2))
    reactions.add(ReactionPost(reactionIcon = "https://picsum.photos/id/1004/512", type = 3))
    reactions.add(ReactionPost(reactionIcon = "https://picsum.photos/id/1004/512", type = 4))
    reactions.add(ReactionPost(reactionIcon = "https://picsum.photos/id/1004/512", type = 5))
    reactions.add(ReactionPost(reactionIcon = "https://picsum.photos/id/1004/512", type = 6))
    // The range 0..14 is inclusive and gives fifteen passes. Index 14 matches no branch of the
    // when, which has no else, so it adds nothing. The result therefore holds fourteen posts, for
    // indices 0 to 13.
    for (item in 0..14) {
        // Each branch adds exactly one post, and its uuid is the fixed prefix with the index
        // appended. For example, index 3 gives "5f927d0bd737b2b7a1bb428f3" and index 10 gives
        // "5f927d0bd737b2b7a1bb428f10", so every uuid in the list is distinct.
        when (item) {
            // Square image: the picsum path with a single size segment asks for a 512 by 512
            // picture.
            0 -> {
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            image = NewImageData(path = "https://picsum.photos/id/1004/512")
                        ),
                        mutableListReaction = reactions

                    )
                )
            }

            // Landscape image: the picsum width/height segments ask for 1024 wide by 512 high.
            // This lets the feed's handling of a wide aspect ratio be seen next to the square one.
            1 -> {
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            image = NewImageData(path = "https://picsum.photos/id/1004/1024/512")
                        ),
                        mutableListReaction = reactions
                    )
                )
            }

            // Portrait image: 512 wide by 1024 high, which is the reverse of index 1.
            2 -> {
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            image = NewImageData(path = "https://picsum.photos/id/1004/512/1024")
                        ),
                        mutableListReaction = reactions
                    )
                )
            }

            // An AttachmentData with no arguments sets no attachment field. This post shows only
            // owner and text, the case where the feed has nothing to render under the body.
            3 -> {
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(),
                        mutableListReaction = reactions
                    )
                )
            }

            // The video URL is passed by position, so it binds to NewVideoData's first constructor
            // parameter. Indices 5 and 6 pass the same URL by the parameter name video instead.
            4 -> {
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            video = NewVideoData("https://www.radiantmediaplayer.com/media/big-buck-bunny-360p.mp4")
                        ),
                        mutableListReaction = reactions
                    )
                )
            }

            // Same URL as index 4, but bound by name to the video parameter.
            5 -> {
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            video = NewVideoData(video = "https://www.radiantmediaplayer.com/media/big-buck-bunny-360p.mp4")
                        ),
                        mutableListReaction = reactions
                    )
                )
            }
            // Identical in content to index 5, so the list holds two consecutive video posts with
            // the same source. Only the uuid suffix differs.
            6 -> {
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            video = NewVideoData(video = "https://www.radiantmediaplayer.com/media/big-buck-bunny-360p.mp4")
                        ),
                        mutableListReaction = reactions
                    )
                )
            }
            // Audio post: the only attachment set is an AudioData pointing at a .wav file.
            7 -> {
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            audio = AudioData(audio = "https://files.example/uploads/3dd587203d5a16cec6d712a95f975f70/audio/233230f5b866f501e28e0913ae2b847e.wav")
                        ),
                        mutableListReaction = reactions
                    )
                )
            }
            // Event post. The event is built first so that it can be placed into AttachmentData as
            // its only field.
            8 -> {
                // EventData is created with its no-argument constructor and then filled through
                // mutable properties inside apply. Its uuid is the same value given to the
                // partner, challenge and post samples.
                val event = EventData().apply {
                    uuid = "5e7303e69dc6d62af1799f05"
                    // The title is the string resource lb_guide_title5 prefixed with EVENT_, so
                    // the label shows which attachment type is being rendered.
                    title = "EVENT_${getString(R.string.lb_guide_title5)}"
                    image = "https://picsum.photos/id/1004/1024/512"
                }
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            event = event
                        ),
                        mutableListReaction = reactions
                    )
                )
            }
            // Partner post, built the same way as the event in index 8 but with a PARTNER_ title
            // prefix.
            9 -> {
                // PartnerData also uses a no-argument constructor plus property assignment in
                // apply, and takes the same image URL as the event.
                val partner = PartnerData().apply {
                    uuid = "5e7303e69dc6d62af1799f05"
                    title = "PARTNER_${getString(R.string.lb_guide_title5)}"
                    image = "https://picsum.photos/id/1004/1024/512"
                }
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            partner = partner
                        ),
                        mutableListReaction = reactions
                    )
                )
            }
            // Challenge post. Unlike the event and partner, ChallengeData takes its values through
            // named constructor arguments, and the label goes into name rather than title.
            10 -> {
                // The name is lb_guide_title5 prefixed with CHALLENGE_.
                val challenge = ChallengeData(
                    uuid = "5e7303e69dc6d62af1799f05",
                    name = "CHALLENGE_${getString(R.string.lb_guide_title5)}",
                    image = "https://picsum.photos/id/1004/1024/512"
                )
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            challenge = challenge
                        ),
                        mutableListReaction = reactions
                    )
                )
            }
            // Embedded-post attachment: a PostDetail is nested inside the feed item's
            // AttachmentData.
            11 -> {
                val title = "CHALLENGE_${getString(R.string.lb_guide_title5)}"
                // The PostDetail's content is the CHALLENGE_-prefixed title built just above, and
                // only uuid and content are given. No image is set here, unlike the other typed
                // attachments.
                val post = PostDetail(
                    uuid = "5e7303e69dc6d62af1799f05",
                    content = title
                )
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            post = post
                        ),
                        mutableListReaction = reactions
                    )
                )
            }
            // Promotion post, whose label is lb_guide_title5 prefixed with PROMOTION_.
            12 -> {
                val title = "PROMOTION_${getString(R.string.lb_guide_title5)}"
                // PromotionData takes uuid, image and name as named constructor arguments, in the
                // same style as ChallengeData.
                val promotion = PromotionData(
                    uuid = "5e7303e69dc6d62af1799f05",
                    image = "https://picsum.photos/id/1004/1024/512",
                    name = title
                )
                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            promotion = promotion
                        ),
                        mutableListReaction = reactions
                    )
                )
            }
            // Link-preview post, the last branch the loop can reach.
            13 -> {
                val title = "LINK_${getString(R.string.lb_guide_des5)}"
                // The title and the description are built from the same resource with the same
                // LINK_ prefix, so both strings are equal. Unlike the other labels, they use
                // lb_guide_des5 rather than lb_guide_title5.
                val des = "LINK_${getString(R.string.lb_guide_des5)}"
                // LinkData carries an image, title, url and description, which is enough for a
                // preview card without fetching the page.
                val link = LinkData(
                    image = "https://picsum.photos/id/1004/1024/512",
                    title = title,
                    url = "https://zingnews.vn/",
                    description = des
                )

                dataPosts.add(
                    PersonalHomeData(
                        uuid = "5f927d0bd737b2b7a1bb428f$item",
                        content = getString(R.string.lb_guide_des5),
                        objectType = "post",
                        owner = TargetData(
                            uuid = "5f2a708df703ff7831556293",
                            name = "Sample Organization",
                            avatar = "https://cdn.example/member/5f2a708df703ff7831556293/avatar/240_21523bb346746af95a92b8ad3f1b9f4c.png"
                        ),
                        attachmentData = AttachmentData(
                            link = link
                        ),
                        mutableListReaction = reactions
                    )
                )
            }
        }
    }
    // The ArrayList is returned under the read-only List type. Callers get fourteen posts in index
    // order, from the square image at position 0 to the link preview at position 13.
    return dataPosts
}
