/*
 * Implements a dropdown for picking an album: a title row shows the current choice, an arrow opens
 * or closes a panel, and the panel holds a list of albums. On creation it restores the last
 * choice, stored as Gson JSON in shared preferences, and shows it in the title. It also wires the
 * buttons and binds an empty list, which callers later fill through updateList. Row clicks go to
 * handleInnerAction, which updates the title and selectedAlbum. Create-album and load-more events
 * are forwarded to outListener for the host to handle.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.core.adapter.CoreAdapter.CoreViewHolder
import app.deli.com.snapble.util.addOnPageChangedListener
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.google.gson.Gson

class ViewSelectAlbum @JvmOverloads constructor(context: Context, attr: AttributeSet) : FrameLayout(context, attr){
    /**
     * This is the host callback; while it is null, create-album and load-more events are dropped.
     */
    var outListener : ((View?, CallBackData?, ActionClick) -> Unit)? = null
    var selectedAlbum : AlbumData?= null

    init {
        inflate(context, R.layout.view_select_album, this)
        initView()
    }

    private fun bindData(list : MutableList<AlbumData>){
        val rcvList = findViewById<RecyclerView>(R.id.rcvDiaAlbSel)
        rcvList.layoutManager = LinearLayoutManager(rcvList.context, RecyclerView.VERTICAL, false)
        rcvList.adapter = AdapterAlbumList(list){view, callback, action ->
            handleInnerAction(view, callback, action)
        }
        // When this listener fires, it passes the RecyclerView itself to outListener as a
        // load-more request, because findViewById on a view returns that view when its id matches.
        rcvList.addOnPageChangedListener {
            Log.d("ViewSelectAlbum", "ViewSelectAlbum :: Last item")
            outListener?.invoke(
                rcvList.findViewById(R.id.rcvDiaAlbSel),
                null,
                ActionClick.ACTION_MY_PROFILE_ALBUM_LOAD_MORE_MINI
            )
        }
    }

    private fun initView(){
        // Default data
        val lastAlbumSerialize = EasySharedPreference.getString("snapble.last.select.album.name", "")
        // An empty string is the default when the key is absent. It leaves selectedAlbum null, so
        // the title shows the create-album label.
        if (lastAlbumSerialize.isNotEmpty()){
            selectedAlbum = Gson().fromJson(lastAlbumSerialize, AlbumData::class.java)
        }
        updateView(selectedAlbum)

        // Action button open dropdown
        findViewById<AppCompatImageView>(R.id.btnDiaAlbSelArr).setOnClickListener {
            // rotationBy is relative, so each tap turns the arrow a further half turn and
            // alternates which way it points.
            it.animate().rotationBy(180f).start()

            if (findViewById<ConstraintLayout>(R.id.ctDiaAlbSelContent).visibility == View.GONE){
                val transition: Transition = Slide(Gravity.TOP)
                transition.setDuration(600L)
                transition.addTarget(findViewById<ConstraintLayout>(R.id.ctDiaAlbSelContent))
                transition.setInterpolator(DecelerateInterpolator())
                // beginDelayedTransition must run before the visibility change so that the slide
                // from the top animates it. The closing branch has no transition, so the panel
                // hides at once.
                TransitionManager.beginDelayedTransition(this, transition)
                findViewById<ConstraintLayout>(R.id.ctDiaAlbSelContent).toVisible()
            }else{
                findViewById<ConstraintLayout>(R.id.ctDiaAlbSelContent).toGone()
            }
        }

        // Create new album here
        findViewById<AppCompatTextView>(R.id.tvDiaAlbSelCreateAlbum).setOnClickListener {
            outListener?.invoke(it, null, ActionClick.ACTION_MY_PROFILE_CREATE_ALBUM)
        }

        // Create new album if we don't have any album initial
        findViewById<AppCompatTextView>(R.id.tvDiaAlbSelTitle).setOnClickListener {
            // The title acts as a create button only while no album is selected.
            if (selectedAlbum == null){
                outListener?.invoke(it, null, ActionClick.ACTION_MY_PROFILE_CREATE_ALBUM)
            }
        }

        // Default data
        bindData(arrayListOf())
    }

    fun updateList(list : List<AlbumData>){
        (findViewById<RecyclerView>(R.id.rcvDiaAlbSel).adapter as? AdapterAlbumList)?.updateAdapter(list)
    }

    fun updateView(data : AlbumData?){
        // Null only resets the title and keeps the previously held selectedAlbum. Otherwise the
        // title shows the name and the count, for example Trips (12).
        if (data == null){
            findViewById<AppCompatTextView>(R.id.tvDiaAlbSelTitle).text = context.getString(R.string.lb_create_new_album)
        }else{
            selectedAlbum = data
            findViewById<AppCompatTextView>(R.id.tvDiaAlbSelTitle).text = "${data.name} (${data.num_item})"
        }
    }

    private fun handleInnerAction(view : View?, callback: CallBackData?, action : ActionClick){
        when(action){
            // Choosing a row changes the title but leaves the panel open; all other actions are
            // ignored.
            ActionClick.ACTION_CHOOSE_ALBUM_CLICK -> updateView(callback?.data as AlbumData)
            else -> {}
        }
    }


    class AdapterAlbumList(private val listAlbum : MutableList<AlbumData> = arrayListOf(), val onClick: ((View?, CallBackData?, ActionClick) -> Unit)) :
        CoreAdapter() {

        fun updateAdapter(list : List<AlbumData>){
            listAlbum.addAll(list)
            // The start index is the old size. With 10 items plus 5 new ones, the size becomes 15,
            // so rows 10 to 14 are announced. An empty list inserts 0 rows.
            notifyItemRangeInserted(listAlbum.size - list.size, list.size)
        }

        /**
         * This replaces the whole list, so a full notifyDataSetChanged is used instead of a range
         * notification.
         */
        fun refreshAdapter(list : List<AlbumData>){
            listAlbum.clear()
            listAlbum.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return listAlbum.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
            return ItemHolderAlbumName(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_holder_frg_my_profile_dialog_select_album_name,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as ItemHolderAlbumName).onBindData(listAlbum[position])

            // The click reads listAlbum at the position captured when this row was bound.
            holder.itemView.setOnClickListener {
                onClick.invoke(it, CallBackData(data = listAlbum[position]), ActionClick.ACTION_CHOOSE_ALBUM_CLICK)
            }
        }
    }

    class ItemHolderAlbumName(v : View) : CoreViewHolder(v) {
        fun onBindData(data : AlbumData?){
            // Null data leaves the row's text as it was.
            data?.let {
                itemView.findViewById<AppCompatTextView>(R.id.tvDiaAlbSelItemName).text = "${it.name} (${it.num_item})"
            }
        }
    }
}
