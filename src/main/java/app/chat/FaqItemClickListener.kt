/*
 * Handles a tap on a FAQ entry shown inside a chat message. It builds two local text messages: the
 * user's question, taken from the entry title, and the system's answer, taken from the entry
 * content. Both go to the screen reached through owner.owner. It then posts the title to
 * message/send as a faq-type message and ignores the string reply.
 */
package app.chat

import android.view.View
import app.net.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.bean.request.ChatRequest
import com.solrifen.media.xgysnewone.bean.response.ChatMsgBean
import com.solrifen.media.xgysnewone.bean.response.FaqBean
import com.solrifen.media.xgysnewone.ui.chat.MessageAdapter

class FaqItemClickListener(
    private val owner: MessageAdapter,
    private val chatMessage: ChatMsgBean
): OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter must hold FaqBean.FaqItem entries, or this cast throws.
        val item = adapter.data[position] as FaqBean.FaqItem
        val ask = ChatMsgBean()
        // Missing user info falls back to empty strings rather than null.
        ask.user_id = MyApp.getUserInfo()?.id ?: ""
        ask.headico = MyApp.getUserInfo()?.img ?: ""
        ask.is_my = "y"
        ask.nickname = MyApp.getUserInfo()?.nickname ?: ""
        ask.type = "txt"
        ask.content = item.title

        val answer = ChatMsgBean()
        answer.user_id = owner.owner.toUserId ?: ""
        answer.headico = chatMessage.faqBean?.system_head_img?:""
        answer.is_my = "n"
        answer.nickname = owner.owner.chatTitle ?: ""
        answer.type = "txt"
        answer.content = item.content

        val messages = arrayListOf(answer, ask)
        owner.owner.handleMessages(messages, false)

        ApiClient.doPost("message/send", String::class.java, ChatRequest().apply {
            setContent(item.title)
            setType("faq")
            setTo_user_id(owner.owner.toUserId)
        }, IgnoreStringAction.INSTANCE)
    }
}
