package melvetix.mobile.models.push

/** A push topic is known by its name, the string the subscription calls send. */
typealias PushTopic = String
