/*
 * Reply bean of vrPlaces, holding internal and abroad lists. Every setter is private, so outside
 * code can only read these values. Abroad entries nest a Group, with a brief and a list of name
 * and picture pairs. Internal.img is a single string, while Abroad.img is a list.
 */
package com.seltalia.street.bean

import java.io.Serializable

class VrmapBean :Serializable{
    var internal: List<Internal>? = null
        private set
    var abroad: List<Abroad>? = null
        private set

    inner class Internal :Serializable{
        var name: String? = null
            private set
        var img: String? = null
            private set
        var url: String? = null
            private set
        var stars: String? = null
            private set
    }

    inner class Abroad :Serializable{
        var name: String? = null
            private set
        var img: List<String>? = null
            private set
        var group: Group? = null
            private set
    }

    inner class Group :Serializable{
        var brief: String? = null
            private set
        var list: List<list>? = null
            private set
    }

    /**
     * Uses the lowercase name as it is, the element type of Group.list. As an inner class, it
     * holds a reference to its VrmapBean.
     */
    inner class list :Serializable{
        var img: String? = null
            private set
        var name: String? = null
            private set
    }
}
