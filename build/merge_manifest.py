# Merges the libraries' manifests into the app's, as Android's manifest merger does for the parts the
# host reads: permissions, and the components and meta-data under <application> (same-named elements
# are merged child by child). ${applicationId} becomes the app's package.
# usage: merge_manifest.py APP_MANIFEST OUT LIB_MANIFEST...
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')
app_path, out_path, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
root = ET.parse(app_path).getroot()
package = root.get('package')
application = root.find('application')

def key(e):
    return (e.tag, e.get(A + 'name'))

def merge_into(parent, child):
    for old in parent:
        if key(old) == key(child) and child.get(A + 'name'):
            for sub in child:
                merge_into(old, sub)
            return
    parent.append(child)

for lib in libs:
    text = open(lib, encoding='utf-8').read().replace('${applicationId}', package)
    lib_root = ET.fromstring(text)
    for perm in lib_root.findall('uses-permission'):
        merge_into(root, perm)
    lib_app = lib_root.find('application')
    if lib_app is not None:
        for child in lib_app:
            if 'remove' not in (child.get('{http://schemas.android.com/tools}node') or ''):
                merge_into(application, child)
ET.ElementTree(root).write(out_path, encoding='utf-8', xml_declaration=True)
