/*
 * Shows one chat conversation: a paged message list requested from "message/feedback", a text box
 * and an image picker that post to "message/send", and, for the "-1" chat, an FAQ panel whose
 * options are sent as messages. setupViews wires the views and requests page 1. Results come back
 * through MessagesLoaded or MessagesFailed, which stop the refresh and loading indicators and then
 * either pass the list to handleMessages or show a retry view. The fragment's page counter,
 * imageUrls list and headIcon field are shared with MessageAdapter and the callback classes, which
 * reach them through a fragment reference. A successful send reloads the list from page 1.
 */
package com.solrifen.media.xgysnewone.ui.chat

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.graphics.Outline
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.request.ChatRequest
import com.solrifen.media.xgysnewone.bean.response.ChatMsgBean
import com.solrifen.media.xgysnewone.bean.response.FaqBean
import com.solrifen.media.xgysnewone.bean.response.MsgListBean
import com.qunidayede.supportlibrary.core.view.BaseFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

import app.chat.UploadImageListener
import app.media.transfer.GlideImageLoader
import app.net.ApiClient as HttpClient
import app.util.AppUtils as CommonUtils

import kotlinx.coroutines.Job
import es.dmoral.toasty.Toasty

import app.ext.throttleClick

@ContainerOptions(CacheImplementation.NO_CACHE)
class MessageDetailFragment : BaseFragment() {
    /**
     * ClickHandler index for the send button; ClickHandler treats any other index as the image
     * picker.
     */
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Cached FAQ response, set by FaqLoaded; once it is set, fetchFaq hands it out without a new
     * request.
     */
    var faq : FaqBean? = null
    private var faqJob : Job? = null

    /**
     * Starts at 1. Load-more increments it, reloadMessages resets it to 1, and MessagesFailed
     * steps it back when a later page fails.
     */
    @JvmField var page : Int = 1
    private var sendJob : Job? = null
    @JvmField var pendingJob : Job? = null

    /**
     * These are lazy reads of the fragment arguments, so they need the arguments to be set before
     * first use; requireArguments throws if there are none. A value of "-1" selects the FAQ chat
     * in setupViews.
     */
    val toUserId by lazy { requireArguments().getString("KEY_CHAT_ID") }
    val chatTitle by lazy { requireArguments().getString("KEY_CHAT_TITLE") }
    private val orderSn by lazy{ requireArguments().getString("KEY_ORDER_SN") }
    private val chatPrice by lazy{ requireArguments().getString("KEY_CHAT_PRICE") }
    /**
     * When non-null, convert loads it for rows with an empty headico, and it stops headIcon from
     * being captured.
     */
    val headIconArg by lazy{ requireArguments().getString("KEY_HEADICON") }

    /**
     * Decides in setupViews whether the input row is hidden.
     */
    private val isNotice by lazy{ MsgListBean.isNotice(toUserId) }
    /**
     * Content URLs of image messages in the order used by the gallery preview; the clicked image
     * is found by looking up its content in this list.
     */
    val imageUrls by lazy { ArrayList<String>() }
    /**
     * Auto load-more is switched off, and load-more is allowed even when the first page does not
     * fill the screen.
     */
    val messageAdapter by lazy {
        MessageAdapter(this).apply {
            loadMoreModule?.let {
                it.loadMoreView = SimpleLoadMoreView()
                // Load-more calls with reset=true and page above 1, so handleMessages takes its
                // appending branch.
                it.setOnLoadMoreListener {
                    page++
                    loadMessages(true)
                }
                it.isAutoLoadMore = false
                it.isEnableLoadMoreIfNotFullPage = true
            }
            addChildClickViewIds(R.id.iv_avatar, R.id.tv_send_msg)
            setOnItemChildClickListener { _, view, position ->
                val msg = getItem(position)
                // In the image layout, iv_avatar shows the picture (convert loads the content into
                // it), so tapping it opens the preview of all collected image URLs.
                if (view.id == R.id.iv_avatar && msg.isImage()) {
                    val medias = imageUrls.map { url -> LocalMedia().apply { path = url } }
                    PictureSelector.create(this@MessageDetailFragment)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageLoader.getInstance())
                        .openExternalPreview(imageUrls.indexOf(msg.content).coerceAtLeast(0), medias)
                }
            }
        }
    }

    var headIcon : String? = null

    override fun getLayoutId(): Int {
       return R.layout.fragment_message_detail
    }

    override fun setupViews() {
        // TextUtils.equals also accepts a null toUserId, which counts as not equal.
        if (TextUtils.equals(toUserId,"-1")) {
            val tvProblem = requireView().findViewById<TextView>(R.id.tv_problem)
            tvProblem.visibility = View.VISIBLE
            // loads the FAQ ahead so that later taps are served from the cache
            fetchFaq { }
            tvProblem.setOnClickListener { view ->
                CommonUtils.onViewClicked(view)
                // Each tap adds a local FAQ row through FaqSelected; it is served from the cache
                // when the early fetch above has finished.
                fetchFaq(FaqSelected(this))
            }
        }else{
            requireView().findViewById<TextView>(R.id.tv_problem).visibility = View.GONE
        }

        requireView().findViewById<LinearLayout>(R.id.ll_input).visibility =
            if (isNotice) View.GONE else View.VISIBLE
        val edInput = requireView().findViewById<AppCompatEditText>(R.id.ed_input)
        edInput.setText("")

        // When an order number is passed, the input is prefilled with a message holding that order
        // number and the price, so the user only has to press send.
        if ((orderSn?.length ?: 0) > 0) {

            val orderMsg =
                StringBuilder("我已付款，订单未到账\n订单号：").append(orderSn).append("\n金额：")
                    .append(chatPrice).append('元')
                    .toString()
            edInput.setText(orderMsg)
            edInput.setSelection(orderMsg.length-1)

        }

        // Index 0 (defaultIndex) sends text; index 1 at btn_pic opens the picker.
        requireView().findViewById<FrameLayout>(R.id.btn_send).setOnClickListener(ClickHandler(defaultIndex,this))
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // With both flags set, adapter position 0 is drawn at the bottom, so scrollToPosition(0)
        // in handleMessages shows the bottom of the chat.
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.reverseLayout = true

        requireView().findViewById<RecyclerView>(R.id.rv_content).let {
            it.layoutManager = linearLayoutManager
            it.adapter = messageAdapter
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).let{
            it.setColorSchemeColors(resources.getColor(R.color.red_ff2424))
            // Pull-to-refresh starts again from page 1.
            it.setOnRefreshListener { reloadMessages() }
        }

        requireView().findViewById<ImageView>(R.id.btn_pic).setOnClickListener(ClickHandler(1,this))

        // Resets the counter so a recreated view starts again from the first page.
        page = 1
        loadMessages(true)
    }

    override fun setupTitle() {
        // The bar height is 45dp plus the status bar height, and the top padding keeps the title
        // below the status bar. For example, a 24px status bar at density 2 gives 90 + 24 = 114px.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val rlParent = requireView().findViewById<RelativeLayout>(R.id.rl_parent)
        val parentParams = rlParent.layoutParams
        parentParams.height = CommonUtils.dp2px(requireContext(),45f) + statusBarHeight
        rlParent.layoutParams = parentParams
        rlParent.setPadding(0, statusBarHeight, 0, 0)
        val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)
        tvTitle.text = this.chatTitle

        val onClick =  FinishOnClick(this)
        requireView().findViewById<RelativeLayout>(R.id.iv_back).throttleClick(block = onClick)
        // This loading dialog is closed by hideLoading in MessagesLoaded or MessagesFailed.
        showLoading("Loading...",true)
    }

    /**
     * If faq is cached, onLoaded runs at once with it. Otherwise a request is posted and FaqLoaded
     * stores the result before forwarding it. let returns Unit, which is non-null, so the elvis
     * branch runs only when faq is null.
     */
    private fun fetchFaq(onLoaded: (FaqBean?) -> Unit) {
        faq?.let(onLoaded) ?: let {
                faqJob = HttpClient.post("system/faq", FaqBean::class.java,
                    success = FaqLoaded(this,onLoaded)
                )
            }

    }

    /**
     * Sends the current page field; a null toUserId is sent as an empty string. The reset flag
     * travels with MessagesLoaded back into handleMessages.
     */
    fun loadMessages(reset: Boolean) {
        val params: HashMap<String, String> =  hashMapOf("page" to page.toString(),"to_user_id" to (toUserId ?: ""))
        HttpClient.postList("message/feedback",ChatMsgBean::class.java,params, MessagesLoaded(this,reset), MessagesFailed(this))
    }

    /**
     * reset defaults to true, so handleMessages replaces the list with page 1.
     */
    fun reloadMessages(reset: Boolean = true) {
        page = 1
        loadMessages(reset)
    }

    /**
     * reset = false puts the messages in front of the current ones (the list is laid out reversed),
     * otherwise the current page is shown.
     */
    fun handleMessages(list: List<ChatMsgBean>?, reset: Boolean) {
        // Only FaqSelected passes false: its rows go in at position 0, the bottom of the reversed
        // list, and their image URLs go at the end of imageUrls.
        if (!reset) {
            if (list != null) {
                messageAdapter.addData(0, list)
                for (msgItem in list) {
                    if (msgItem.isImage()) {
                        imageUrls.add(msgItem.content)
                    }
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rv_content).scrollToPosition(0)
        } else if (page == 1) {
            if (list.isNullOrEmpty()) {
                messageAdapter.setEmptyView(R.layout.adapter_empty_view)
            } else {
                imageUrls.clear()
                for (msgItem in list) {
                    if (msgItem.isImage()) {
                        // Image URLs are put at the front so the gallery order follows the
                        // reversed list. imageUrls is cleared first, so a reload does not add the
                        // same url again.
                        imageUrls.add(0, msgItem.content)
                    }
                }
                messageAdapter.setNewData(list as ArrayList<ChatMsgBean>)
                requireView().findViewById<RecyclerView>(R.id.rv_content).scrollToPosition(0)
            }
        } else {
            print("这是第一页。。。。。page===$page")
            if (list != null) {
                for (msgItem in list) {
                    if (msgItem.isImage()) {
                        imageUrls.add(0, msgItem.content)
                    }
                }
            }
            // A null list adds nothing and ends load-more.
            list?.let { messageAdapter.addData(it) }
            // An empty or null page tells the load-more module there is nothing more to load.
            if (list.isNullOrEmpty()) {
                messageAdapter.loadMoreModule?.loadMoreEnd()
            }
        }
    }

    /**
     * 发送消息
     * */
    fun sendMessage(request: ChatRequest) {
        // Shows a loading dialog and fills in the recipient before posting. On success it closes
        // the dialog, clears the input and reloads page 1; on failure it only closes the dialog.
        showLoading("发送中...")
        request.to_user_id = toUserId
        sendJob = HttpClient.post("message/send", String::class.java, request, {
            hideLoading()
            requireView().findViewById<AppCompatEditText>(R.id.ed_input).setText("")
            reloadMessages()
        }, {
            hideLoading()
        })
    }

    /** The upload progress shows in the activity's dialog (ProgressRunnable); it ends with this one. */
    override fun hideLoading() {
        // Closes the fragment's own dialog first, then the host activity's one when the host is a
        // BaseActivity.
        super.hideLoading()
        (activity as? com.qunidayede.supportlibrary.core.view.BaseActivity)?.hideLoading()
    }

    /**
     * Cancels the pending FAQ request through the base class's cancelJob when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        cancelJob(faqJob)
    }
}


/**
 * fragment is typed Any and cast on each click. Index 0 sends the typed text; any other index
 * opens a single-image picker with compression on.
 */
private class ClickHandler(val index : Int, val fragment : Any) : View.OnClickListener{
    override fun onClick(v: View) {
       when(index){
           MessageDetailFragment.defaultIndex->{
               val fragment = fragment as MessageDetailFragment
               val textView = fragment.requireView()
                   .findViewById<AppCompatEditText>(R.id.ed_input)
               // Whitespace-only input is rejected with a toast; otherwise the trimmed text is
               // what gets sent.
               if (!TextUtils.isEmpty(textView.text.toString().trim())
               ) {
                   val chatRequest = ChatRequest()
                   chatRequest.content = textView.text.toString().trim()
                   chatRequest.type = "txt"
                   fragment.sendMessage(chatRequest)
               } else {
                   Toasty.normal(fragment.requireContext(), "输入不能为空").show()
               }
           }
           else->{
               val fragment = fragment as MessageDetailFragment
               PictureSelector.create(fragment)
                   .openGallery(PictureMimeType.ofImage())
                   .imageEngine(GlideImageLoader.getInstance())
                   .selectionMode(PictureConfig.SINGLE)
                   .compress(true)
                   .forResult(object : OnResultCallbackListener<LocalMedia> {
                       override fun onResult(result: MutableList<LocalMedia>?) {
                           // The picked image is uploaded first; its server path is sent as the message.
                           UploadImageListener(fragment).onResult(result)
                       }

                       // Cancelling the picker does nothing.
                       override fun onCancel() {
                       }
                   })
           }
       }

    }
}

/**
 * Item types 1 and 2 share one binding and differ only in layout, while type 3 shows FAQ options.
 * Inside types 1 and 2, the text or image choice comes from isImage(), not from the type. The
 * adapter reads and writes the owner's avatar fields.
 */
class MessageAdapter(val owner : MessageDetailFragment) : BaseMultiItemQuickAdapter<ChatMsgBean, BaseViewHolder>(null), LoadMoreModule {

    init {
       addItemType(1, R.layout.adapter_text)
       addItemType(2, R.layout.adapter_image)
       addItemType(3, R.layout.adapter_msg_faq)
   }

     override fun convert(helper: BaseViewHolder, item: ChatMsgBean) {

      when(item.itemType){
          1,2->{
              if (!item.isImage()) {

                  helper.setText(R.id.tv_send_msg, item.content)
                  helper.setGone(R.id.tv_send_msg, false)
                  helper.setGone(R.id.card_send_img, true)

              } else {
                  // Image rows hide the text bubble and show the card, and the reverse is done for
                  // text rows, because recycled views keep their last visibility.
                  helper.setGone(R.id.tv_send_msg, true)
                  helper.setGone(R.id.card_send_img, false)
                  val cardSendImg = helper.getView<View>(R.id.card_send_img)


                  CommonUtils.glideWith(context)
                      .load(item.content)
                      .applyDefaultOptions()
                      .into(helper.getView<ImageView>(R.id.iv_avatar))

                  // Clips the image card to a rounded rectangle with 8dp corners, sized from the
                  // view's current width and height.
                  cardSendImg.outlineProvider = object : ViewOutlineProvider() {
                      override fun getOutline(view: View, outline: Outline) {
                          outline.setRoundRect(0, 0, view.width, view.height,
                              CommonUtils.dp2px(view.context, 8f).toFloat())
                      }
                  }
                  cardSendImg.clipToOutline = true
              }
          }
          3->{
              val recycler = helper.getView<RecyclerView>(R.id.rv_options)
              // Nested scrolling is turned off so the inner option list does not scroll on its own
              // inside the chat list.
              recycler.isNestedScrollingEnabled = false

              // The inner layout manager and FaqAdapter are created only the first time this row
              // view is bound; later binds reuse them and only replace the data.
              val adapter = recycler.adapter ?: let {
                  recycler.layoutManager = LinearLayoutManager(owner.requireContext())

                  FaqAdapter(R.layout.adapter_faq_item).apply {
                      setOnItemClickListener { _, _, position ->
                          val faqItem = item.faqBean?.faq_items?.get(position) ?: return@setOnItemClickListener
                          val chatRequest = ChatRequest()
                          chatRequest.content = faqItem.title
                          chatRequest.type = "txt"
                          owner.sendMessage(chatRequest)
                      }
                  }.also {
                      recycler.adapter = it
                  }
              }

              (adapter as BaseQuickAdapter<FaqBean.FaqItem, BaseViewHolder>).setNewData(item.faqBean?.faq_items)

          }

      }

      // The date label is set for every row type after the type-specific binding.
      helper.setText(R.id.tv_date, item.time_label)

      val imageView = helper.getView<ImageView>(R.id.iv_send_head)

      // remembers the service avatar when none was handed in
      if (item.user_id.equals("-1") && owner.headIconArg == null && item.headico.toString() != "") {
          owner.headIcon = item.headico.toString()

      }
      // For an empty headico the fallbacks are headIconArg, then headIcon loaded over it when set,
      // and the fixed default image only when both are null.
      if (item.headico.equals("")) {

          // When headIconArg is set, the default image below is skipped so it does not replace
          // the passed-in avatar.
          if (owner.headIconArg != null) {

              CommonUtils.glideWith(context)
                  .load(owner.headIconArg)
                  .avatarStyle()
                  .into(imageView)
          }

          if (owner.headIcon != null) {

                  CommonUtils.glideWith(context)
                      .load(owner.headIcon)
                      .avatarStyle()
                      .into(imageView)

          } else if (owner.headIconArg == null) {

              val default =
                  "https://media.example/media/uploads/default/other/2021-06-09/3ac850689fe2f8ca02268fabfdb70f40.bnc?ext=.png&_v=20190806"

              CommonUtils.glideWith(context)
                  .load(default)
                  .avatarStyle()
                  .into(imageView)
          }

      } else {

          // A row with its own headico always shows it.
          CommonUtils.glideWith(context)
              .load(item.headico)
              .avatarStyle()
              .into(imageView)
      }
    }

}

/**
 * Binds only the FAQ item title; clicks are handled by the listener set in MessageAdapter.
 */
private class FaqAdapter( layoutId : Int) : BaseQuickAdapter<FaqBean.FaqItem, BaseViewHolder>(layoutId, null) {
    override fun convert(helper: BaseViewHolder, item: FaqBean.FaqItem) {
        helper.setText(R.id.tv_faq_title, item.title)
    }
}

/**
 * Builds a local message that is not sent to the server, marked is_my "n" and carrying the whole
 * FAQ, with the system head image as its avatar. It is inserted with reset=false, so it appears at
 * the bottom of the chat.
 */
private class FaqSelected(private val fragment : MessageDetailFragment) : (FaqBean?) -> Unit{
   override fun invoke(it: FaqBean?) {
       val msg = ChatMsgBean()
       msg.user_id = fragment.toUserId ?: ""
       msg.headico = it?.system_head_img ?: ""
       msg.is_my = "n"
       msg.nickname =fragment.chatTitle ?: ""
       msg.faqBean = it
       fragment.handleMessages(arrayListOf(msg),
           false
       )
   }
}

private class FaqLoaded(private val fragment : MessageDetailFragment, private val onLoaded: (FaqBean?) -> Unit) : (FaqBean?) ->Unit{
   override fun invoke(it: FaqBean?) {
       // The response is cached even when it is null, so fetchFaq will request again on the next
       // call.
       fragment.faq = it
       onLoaded(it)
   }

}

/**
 * Stops the refresh spinner and the loading dialog before handing the list on, so the indicators
 * stop whatever handleMessages does with the data.
 */
private class MessagesLoaded(private val fragment: MessageDetailFragment,private val reset : Boolean ) : (List<ChatMsgBean>?) -> Unit{
    override fun invoke(it: List<ChatMsgBean>?) {
        // Load-more state is handled on later pages before handleMessages runs.
        if (fragment.page > 1) {
            fragment.messageAdapter.loadMoreModule?.loadMoreComplete()
        }
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .isRefreshing = false
        fragment.hideLoading()
        fragment.handleMessages(it,reset
        )
    }
}

/**
 * A failed later page steps page back, so the next load-more asks for the same page again. In
 * every failure case, an error view with a retry button that reloads page 1 is set as the
 * adapter's empty view.
 */
private class MessagesFailed(private val fragment: MessageDetailFragment ) : (Exception) -> Unit{
   override fun invoke(e: Exception) {
       fragment.hideLoading()
       if (fragment.page > 1) {
           fragment.page--
           fragment.messageAdapter.loadMoreModule?.loadMoreFail()
       }
       fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
           .isRefreshing = false
       val errorView = fragment.layoutInflater.inflate(R.layout.adapter_error_view,
           fragment.requireView().findViewById<RecyclerView>(R.id.rv_content), false)
       errorView.findViewById<View>(R.id.btn_retry).setOnClickListener { fragment.reloadMessages() }
       fragment.messageAdapter.setEmptyView(errorView)
   }
}

/**
 * Attached through throttleClick in setupTitle; it finishes the host activity, if there is one.
 */
private class FinishOnClick(private val fragment : MessageDetailFragment) : (View) -> Unit{
      override fun invoke(p1: View) {
          fragment.activity?.finish()
      }
}
