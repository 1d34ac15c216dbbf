/*
 * Shows a scrolling reading screen whose background fades and whose photo changes with the scroll
 * position. The scroll listener is built in onCreateView. It is registered in onResume, after a
 * jump back to the top, and removed in onPause, so it only runs while the fragment is in the
 * foreground.
 */
package com.obbevio.alive.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment

import com.obbevio.alive.databinding.FragmentToReadBinding

class ToReadFragment : Fragment() {
  private var _binding: FragmentToReadBinding? = null

  // This property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding!!
  /**
   * Created in onCreateView and shared by onResume and onPause, so the same instance is both added
   * and removed.
   */
  private var scrollViewChangeListener: ViewTreeObserver.OnScrollChangedListener? = null

  override fun onResume() {
    super.onResume()
    binding.scroll.smoothScrollTo(0, 0)
    binding.scroll.viewTreeObserver.addOnScrollChangedListener(scrollViewChangeListener)
  }

  @SuppressLint("WrongConstant")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentToReadBinding.inflate(inflater, container, false)
    val root: View = binding.root
    val alpha = binding.background
    val photo1 = binding.photo1
    val photo2 = binding.photo2
    // The background starts fully transparent until the first scroll event.
    alpha.alpha = 0f

    // Fades the background and swaps the photos according to the scroll position
    scrollViewChangeListener =
      ViewTreeObserver.OnScrollChangedListener {
        val scrollView = binding.scroll
        val scrollYPosition = scrollView.scrollY.toDouble()
        // Scroll range equals the content's bottom minus the viewport height; for example, 3000
        // minus 1000 gives 2000.
        val maxHeight = scrollView.getChildAt(0).bottom - scrollView.height.toDouble()
        val positionPct = scrollYPosition / maxHeight
        val remaining = maxHeight - scrollYPosition

        // With a range of 2000, a scrollY of 100 gives 0.05 and an alpha of 0.45. A scrollY of
        // 1600 gives 0.8, which switches to photo2 with an alpha of 400/1200, about 0.33.
        if (positionPct < 0.70) {
          photo1.visibility = View.VISIBLE
          photo2.visibility = View.GONE
          alpha.alpha = positionPct.toFloat()*9
        } else {
          photo1.visibility = View.GONE
          photo2.visibility = View.VISIBLE
          alpha.alpha = (remaining/1200).toFloat()
        }
      }

    return root
  }

  fun scrollToTop() {
    binding.scroll.smoothScrollTo(0, 0)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onPause() {
    super.onPause()
    binding.scroll.viewTreeObserver.removeOnScrollChangedListener(scrollViewChangeListener)
  }
}
