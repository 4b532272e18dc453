package com.task.fragment

import android.os.Bundle
import com.base.fragment.EmptyFragment

/**
 * 视频任务. Its page is not in this version; it opens empty.
 */
class TaskRootFragment : EmptyFragment() {

    companion object {
        /**
         * Arguments keep showBack and title across recreation; a value passed through a
         * constructor would be lost then.
         */
        fun newInstance(showBack: String, title: String): TaskRootFragment {
            val fragment = TaskRootFragment()
            val arguments = Bundle()
            arguments.putString("showBack", showBack)
            arguments.putString("title", title)
            fragment.arguments = arguments
            return fragment
        }
    }
}
